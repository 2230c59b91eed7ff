/*
 * Runs one text search menu step, chosen by the action code, and always returns Unit. Codes 0 and
 * 2 search for the previous and the next match. Codes 1 and 3 call hideMenu and pass it a new
 * action: code 5 for code 1, and code 4 for code 3. Code 4 opens the search results, and any other
 * code, including 5, exits search.
 */
package com.mivavan.app.ui.book.read;

import functions.NoArgAction;
import kotlin.Unit;

/* Synthetic class */
public final class TextSearchMenuAction implements NoArgAction {

    public final int action;

    public final TextSearchMenu menu;

    public TextSearchMenuAction(TextSearchMenu menu, int action) {
        super();
        this.action = action;
        this.menu = menu;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        TextSearchMenu menu = this.menu;
        switch(this.action) {
            case 0:
                TextSearchMenu.searchPrevious(menu);
                break;
            case 1:
                menu.hideMenu(new TextSearchMenuAction(menu, 5));
                break;
            case 2:
                TextSearchMenu.searchNext(menu);
                break;
            case 3:
                menu.hideMenu(new TextSearchMenuAction(menu, 4));
                break;
            case 4:
                TextSearchMenu.openSearchResults(menu);
                break;
            default:
                TextSearchMenu.exitSearch(menu);
        }

        return unit;
    }
}
