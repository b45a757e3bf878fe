package app.common

import android.content.Context
import com.zenvetia.calligraphy.base.CommonDialog2

/** The app's alert under the name the learn tab builds it by: CommonDialog2's builder. */
object AlertDialogHelper {
    class Builder(context: Context) : CommonDialog2.Builder(context)
}
