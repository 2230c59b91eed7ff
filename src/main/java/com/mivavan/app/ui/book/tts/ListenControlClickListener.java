/*
 * Handles the listening screen's control buttons, chosen by kind: 0 previous chapter, 1 next
 * chapter, 2 previous paragraph, 3 next paragraph, and any other kind play, pause or resume.
 * Chapter moves go through TintUtils and ChapterRepository, and they keep TintUtils.chapterIndex
 * and ListenState in step with the repository. Paragraph moves work on activity.paragraphTexts,
 * with 1-based numbers taken from activity.currentParagraph. Each successful move ends with
 * activity.refreshChapter.
 */
package com.mivavan.app.ui.book.tts;

import android.util.Log;
import android.view.View;

import com.mivavan.app.model.ChapterRepository;
import com.mivavan.app.model.ReadAloudController;
import com.mivavan.app.service.BaseReadAloudService;
import com.mivavan.app.ui.book.read.page.entities.TextChapter;

import listening.TintUtils;

import tts.ListenState;

import java.util.Collection;
import java.util.List;

public final class ListenControlClickListener implements View.OnClickListener {
    public final int kind;
    public final ListenActivity activity;

    public ListenControlClickListener(int kind, ListenActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int kind = this.kind;
        boolean moved = false;
        ListenActivity activity = this.activity;
        switch (kind) {
            case 0:
                boolean movedBack = TintUtils.moveToPreviousChapter(false);
                if (movedBack) {
                    activity.refreshChapter(true);
                }
                break;
            case 1:
                ChapterRepository chapterRepository = ChapterRepository.INSTANCE;

                List chapters = chapterRepository.getChapterList();
                // The move is tried only below the last index. With 10 chapters and chapterIndex
                // 9, the test 9 < 9 fails and nothing changes.
                if (TintUtils.chapterIndex < chapters.size() - 1) {
                    moved = chapterRepository.moveToNextChapter();
                    if (moved) {
                        // On success, the shared index, the chapter in ListenState and a location
                        // of 0 are set from the repository, so both start at the beginning of the
                        // new chapter.
                        TintUtils.chapterIndex = chapterRepository.getCurChapterIndex();
                        ListenState.INSTANCE.setChapter(chapterRepository.getCurTextChapter());
                        ListenState.INSTANCE.setLocation(0);

                        Log.d("ListeningBook", "moveToNextChapter: newIndex=" + TintUtils.chapterIndex);
                    }
                }

                if (moved) {
                    activity.refreshChapter(true);
                }
                break;
            case 2:
                // An empty paragraph list makes this button do nothing.
                if (!((List) activity.paragraphTexts).isEmpty()) {
                    int paragraph = activity.currentParagraph;
                    // A currentParagraph of 0 or less counts as paragraph 1, so it leads to the
                    // previous chapter instead of to paragraph 0 or -1.
                    if (paragraph <= 0) {
                        paragraph = 1;
                    }
                    if (paragraph > 1) {
                        activity.jumpToParagraph(paragraph - 1);
                    } else if (TintUtils.moveToPreviousChapter(true)) {
                        activity.refreshChapter(false);
                        if (!((Collection) activity.paragraphTexts).isEmpty()) {
                            activity.jumpToParagraph(((List) activity.paragraphTexts).size());
                        }
                    }
                }
                break;
            case 3:
                if (!((List) activity.paragraphTexts).isEmpty()) {
                    int paragraph = activity.currentParagraph;
                    if (paragraph <= 0) {
                        paragraph = 1;
                    }
                    // For example, with 5 paragraphs, paragraph 4 jumps to 5. Paragraph 5 tries
                    // the next chapter instead and, if that works, jumps to paragraph 1.
                    if (paragraph < ((List) activity.paragraphTexts).size()) {
                        activity.jumpToParagraph(paragraph + 1);
                    } else {
                        // These are the same next-chapter steps as kind 1, except that
                        // refreshChapter gets false and the view then jumps to paragraph 1.
                        chapterRepository = ChapterRepository.INSTANCE;
                        chapters = chapterRepository.getChapterList();
                        boolean advanced = false;
                        if (TintUtils.chapterIndex < chapters.size() - 1) {
                            advanced = chapterRepository.moveToNextChapter();
                            if (advanced) {
                                TintUtils.chapterIndex = chapterRepository.getCurChapterIndex();
                                ListenState.INSTANCE.setChapter(chapterRepository.getCurTextChapter());
                                ListenState.INSTANCE.setLocation(0);
                                Log.d("ListeningBook", "moveToNextChapter: newIndex=" + TintUtils.chapterIndex);
                            }
                        }

                        if (advanced) {
                            activity.refreshChapter(false);
                            if (!((Collection) activity.paragraphTexts).isEmpty()) {
                                activity.jumpToParagraph(1);
                            }
                        }
                    }
                }
                break;
            default:
                boolean isPlaying = BaseReadAloudService.isRunning;

                // The checks run in this order: running and paused resumes, running pauses, and
                // only when not running does playback start.
                boolean isPaused = BaseReadAloudService.isRunning && BaseReadAloudService.pause;
                if (isPaused) {
                    ReadAloudController.resume(activity);
                } else if (BaseReadAloudService.isRunning) {
                    ReadAloudController.pause(activity);
                } else {
                    TextChapter current = ListenState.INSTANCE.getChapter();
                    // The stored location is turned into a page index through the current chapter
                    // when there is one. With no chapter it is passed on unchanged.
                    int start = current != null ? current.getPageIndexByCharIndex(ListenState.INSTANCE.getLocation()) : ListenState.INSTANCE.getLocation();
                    ReadAloudController.play(activity, start, 0, true);
                }
                break;
        }
    }
}
