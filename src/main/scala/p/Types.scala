/*
 * Defines shorthand tuple type aliases for pairs and triples of Doubles.
 */
package p

object Types {
  type Double2 = (Double, Double)
  type Double3 = (Double, Double, Double)
}
