/*
 * Immutable record of a rule: service identifier, description, start/end strings, total volume.
 */
package Model

case class Rule(serviceIdentifier:Int,serviceDescription:String, startTime:String, endTime:String,totalVolume:Int)
