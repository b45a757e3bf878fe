// Stand-in for the short name of Fresco 2.6.0's CloseableImage, which the app names only as a type argument
// (see m5/a_2): no value of this type is ever made or read.
package e7

abstract class c_2 private constructor()
