// Stand-in for the short name under which the app names Fresco 2.6.0's CloseableReference (see a7/).
package m5

typealias a_2<T> = com.facebook.common.references.CloseableReference<T>
