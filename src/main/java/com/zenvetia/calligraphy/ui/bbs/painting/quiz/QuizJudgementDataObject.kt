package com.zenvetia.calligraphy.ui.bbs.painting.quiz

/**
 * The reply to one judged quiz answer. No caller reads a member yet.
 */
class QuizJudgementDataObject
