// Stand-in for BRV (com.drake.brv, JitPack only): the directions DefaultDecoration draws dividers in.
package com.drake.brv.annotaion

enum class DividerOrientation { HORIZONTAL, VERTICAL, GRID }
