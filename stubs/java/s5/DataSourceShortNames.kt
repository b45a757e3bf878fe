// Stand-in for the short names of Fresco 2.6.0's data sources that the app names (see a7/b_2): c_2 is DataSource,
// a_2 is AbstractDataSource, whose h() is isFinished.
package s5

import com.facebook.datasource.AbstractDataSource
import com.facebook.datasource.DataSource

typealias c_2<T> = DataSource<T>

abstract class a_2<T> : AbstractDataSource<T>() {
    /** isFinished. */
    open fun h(): Boolean = isFinished
}
