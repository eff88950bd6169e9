/*
 * Starts the DATA job on a background thread, polls for up to twenty seconds for its first
 * non-empty batch file, then checks each row's fields.
 */
import java.nio.file.Files

import org.junit.Assert._
import org.junit.Test

import scala.io.Source

class DataJobTest {
  @Test def dataJobWritesATransactionBatch(): Unit = {
    val dir = Files.createTempDirectory("datagen").toFile
    val job = new Thread(() => DataGen.main(Array("DATA", dir.getPath)))
    // Daemon, so the job cannot keep the JVM alive after the test ends.
    job.setDaemon(true)
    job.start()
    val deadline = System.currentTimeMillis() + 20000
    // A def, so the directory is listed again on every poll.
    def batch = dir.listFiles().find(f => f.getName.matches("DATA_\\d{12}\\.csv") && f.length > 0)
    while(batch.isEmpty && System.currentTimeMillis() < deadline) Thread.sleep(100)
    // If no batch appears before the deadline, get throws and the test fails.
    val transactions = Source.fromFile(batch.get).getLines().toList.map(_.split(","))
    val msisdns = Source.fromResource("MSISDNs").getLines().toSet
    assertTrue(transactions.size <= 100)
    transactions.foreach { case Array(msisdn, service, volume, timestamp) =>
      assertTrue(msisdns.contains(msisdn))
      assertTrue((1 to 10).contains(service.toInt) && (1 to 500).contains(volume.toInt))
      assertTrue(timestamp.matches("\\d{14}"))
    }
  }
}
