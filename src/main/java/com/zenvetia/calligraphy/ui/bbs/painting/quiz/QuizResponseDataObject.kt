package com.zenvetia.calligraphy.ui.bbs.painting.quiz

/**
 * The painting quiz questions reply. No caller reads a member yet.
 */
class QuizResponseDataObject
