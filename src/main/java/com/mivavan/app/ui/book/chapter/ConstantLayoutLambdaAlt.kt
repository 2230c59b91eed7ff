package com.mivavan.app.ui.book.chapter

// Second item-type resolver that always yields the given layout.
fun constantLayoutLambdaAlt(layout: Int): Any.(Int) -> Int = { layout }
