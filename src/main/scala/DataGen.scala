/*
 * Generates CSV test data under the directory given as the second argument, choosing the kind from
 * the first argument without regard to case. DATA loops forever, writing a new timestamp-named
 * batch of random transactions every minute. RULES writes eight random service rules. SEGMENT
 * writes a random subset of the bundled MSISDN list. Any other value writes nothing.
 */
import java.io.{BufferedWriter, File, FileWriter}
import java.util.concurrent.ScheduledThreadPoolExecutor

import Model.{Rule, Transaction}
import Utils.Util
import Utils.Util.currentTimestamp
import com.danielasfregola.randomdatagenerator.RandomDataGenerator
import org.scalacheck.{Arbitrary, Gen}

import scala.collection.mutable.ArrayBuffer
import scala.io.Source
import scala.util.Random

object DataGen extends App {
  val dataToBeGenerated = args(0)
  val pathDir = args(1)
  val ex = new ScheduledThreadPoolExecutor(1)
  /**
   * This is a one-pass iterator, but only one match branch runs, so it is read at most once.
   */
  val msisdnSample = Source.fromResource("MSISDNs").getLines
  dataToBeGenerated.toUpperCase() match {
    case "DATA" =>
      // RandomDataGenerator.random finds this implicitly; the last field stays empty because each
      // row's timestamp is written at output time.
      implicit val arbitraryTransactions: Arbitrary[Transaction] = Arbitrary {
        for {
          msisdn <- Gen.oneOf(msisdnSample.toSeq)
          serviceIdentifier <- Gen.choose(1, 10)
          trafficVolume <- Gen.choose(1, 500)
        } yield Transaction(msisdn, serviceIdentifier, trafficVolume, "")
      }
      // writes a new file with a random batch of transactions every minute
      while(true){
        println(pathDir.concat(File.separator + "DATA_").concat(Util.currentTimestamp.dropRight(2)))
        val file = new BufferedWriter(new FileWriter(pathDir.concat(File.separator + "DATA_").concat(Util.currentTimestamp.dropRight(2)).concat(".csv")))
        // Math.random is in [0,1), so a batch holds 0 to 100 rows.
        for(trans <- RandomDataGenerator.random[Transaction](Math.ceil(Math.random()*100).toInt))
          file.write(trans.msisdn + "," + trans.serviceIdentifier + "," + trans.trafficVolume + "," + currentTimestamp + "\n")
        file.close()
        Thread.sleep(60 * 1000);
      }

    case "RULES" =>
      val file = new BufferedWriter(new FileWriter(pathDir.concat(File.separator + "RULES").concat(".csv")))
      var rulesList = ArrayBuffer[Rule]()
      var i = 1;
      var serviceDescriptions = ArrayBuffer[String]("Facebook","Twitter","WhatsApp","Youtube"
        ,"Soundcloud","Instagram","Snapchat","Uber","Anghami")
      do{
        // i runs 1 to 8 and also indexes the descriptions, so ids pair with Twitter through
        // Anghami; nextInt(5) gives 0 to 4, so start is 8 to 12, end 12 to 20, volume 50 to 150.
        rulesList.append(Rule(i,serviceDescriptions(i),
          String.valueOf(8 + Random.nextInt((12 - 8) + 1)),String.valueOf(12 + Random.nextInt((20 - 12) + 1)),50 + Random.nextInt((150 -50) + 1)))
        i = i + 1
      }while(i<=8)
      for(rule <- rulesList)
        file.write(rule.serviceIdentifier + "," + rule.serviceDescription + "," + rule.startTime + "," + rule.endTime + "," + rule.totalVolume + "\n")
      file.close()

    case "SEGMENT" =>
      val file = new BufferedWriter(new FileWriter(pathDir.concat(File.separator + "SEGMENT").concat(".csv")))
      // Fewer than 80 lines are written if the resource is shorter.
      val msisdnSegment = Random.shuffle(msisdnSample.toSeq).take(80)
      for(msisdn <- msisdnSegment)
        file.write(msisdn.concat("\n"))
      file.close()

    case _ =>
  }
}
