/*
 * Callable that, when invoked, calls ChapterRepository.removeLoadingChapter with its stored index.
 */
package com.mivavan.app.model

class ChapterIndexAction(
    private val index: Int
) : Function0<Unit> {

    override operator fun invoke() {
        ChapterRepository.removeLoadingChapter(index)
    }
}
