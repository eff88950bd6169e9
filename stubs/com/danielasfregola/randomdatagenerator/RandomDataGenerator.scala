// Stand-in for the random-data-generator library, which no registry here serves: draws from scalacheck.
package com.danielasfregola.randomdatagenerator

import org.scalacheck.{Arbitrary, Gen}
import org.scalacheck.rng.Seed

object RandomDataGenerator {
  def random[T: Arbitrary](n: Int): Seq[T] =
    Gen.listOfN(n, Arbitrary.arbitrary[T]).pureApply(Gen.Parameters.default, Seed.random())
}
