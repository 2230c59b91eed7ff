package com.mivavan.app.ui.book.chapter

// Item-type resolver that always yields the given layout.
fun constantLayoutLambda(layout: Int): Any.(Int) -> Int = { layout }
