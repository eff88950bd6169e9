/*
 * Immutable record of an msisdn, service identifier, traffic volume and timestamp string.
 */
package Model

case class Transaction(msisdn:String,serviceIdentifier : Int, trafficVolume : Int, timestamp:String)
