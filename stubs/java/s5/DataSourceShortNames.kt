// Stand-in for the short name under which the app names Fresco 2.6.0's DataSource (see a7/b_2).
package s5

typealias c_2<T> = com.facebook.datasource.DataSource<T>
