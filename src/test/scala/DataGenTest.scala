/*
 * Runs DataGen.main with the rules kind, the segment kind and an unknown kind, each writing into a
 * temp directory, then checks the CSV written there.
 */
import java.io.File
import java.nio.file.Files

import org.junit.Assert._
import org.junit.Test

import scala.io.Source

class DataGenTest {
  /**
   * JUnit builds a new instance for each test, so each test gets its own empty directory; the
   * unknown-kind check relies on this.
   */
  val dir = Files.createTempDirectory("datagen").toFile
  def lines(name: String) = Source.fromFile(new File(dir, name)).getLines().toList

  @Test def rulesJobWritesEightRulesInRange(): Unit = {
    DataGen.main(Array("rules", dir.getPath))
    val descriptions = Seq("Facebook","Twitter","WhatsApp","Youtube","Soundcloud","Instagram","Snapchat","Uber","Anghami")
    val rules = lines("RULES.csv").map(_.split(","))
    assertEquals(8, rules.size)
    // Row i must carry id i and descriptions(i), so row 1 expects Twitter.
    rules.zip(1 to 8).foreach { case (Array(id, description, start, end, volume), i) =>
      assertEquals(i.toString, id)
      assertEquals(descriptions(i), description)
      assertTrue((8 to 12).contains(start.toInt) && (12 to 20).contains(end.toInt) && start.toInt <= end.toInt)
      assertTrue((50 to 150).contains(volume.toInt))
    }
  }

  @Test def segmentJobWritesEightyDistinctMsisdns(): Unit = {
    DataGen.main(Array("SEGMENT", dir.getPath))
    val segment = lines("SEGMENT.csv")
    // Eighty lines with no repeats, all taken from the MSISDNs resource.
    assertEquals(80, segment.distinct.size)
    assertTrue(segment.toSet.subsetOf(Source.fromResource("MSISDNs").getLines().toSet))
  }

  @Test def unknownKindWritesNothing(): Unit = {
    DataGen.main(Array("OTHER", dir.getPath))
    assertEquals(0, dir.list().length)
  }
}
