// Stand-in for the short name of Fresco 2.6.0's CloseableReference, which the app names only as the type argument
// of a data source it hands on (see a7/b_2, s5): no value of this type is ever made or read.
package m5

abstract class a_2<T> private constructor()
