// Stand-in for the short name under which the app names Fresco 2.6.0's CloseableImage (see a7/).
package e7

typealias c_2 = com.facebook.imagepipeline.image.CloseableImage
