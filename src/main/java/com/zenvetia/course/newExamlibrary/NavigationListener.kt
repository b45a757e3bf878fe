package com.zenvetia.course.newExamlibrary

/**
 * The question screens' top bar (NewExamTitleView): back, report a mistake, favourite, remove
 * and the answer sheet, under the name the screens implement.
 */
interface NavigationListener : NewExamTitleView.TitleActionListener
