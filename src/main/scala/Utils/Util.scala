/*
 * Formats the current system time as a yyyyMMddHHmmss string.
 */
package Utils

import java.text.SimpleDateFormat

object Util {
  def currentTimestamp():String={
    val ts = System.currentTimeMillis()
    // Fields are zero-padded, using the JVM default time zone.
    val df: SimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss")
    df.format(ts)
  }

}
