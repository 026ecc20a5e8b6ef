/*
 * Presents a plain list of SequenceItem objects as a one-level sequence. It reports depth 1,
 * returns the whole list for every position, and maps no positions to indexes. The cursor it
 * creates depends on whether the first item is terminal.
 */
package app.playlist;

import cursor.IndexCursor;
import cursor.ListCursor;
import cursor.SequenceCursor;

import index.SequenceIndex;

import access.SequenceAccess;

import item.SequenceItem;

import java.util.List;

public final class SequenceSource implements SequenceIndex, SequenceAccess {
    public final List items;

    public SequenceSource(List list) {
        this.items = list;
    }

    @Override
    public int getDepth() {
        return 1;
    }

    @Override
    public int indexAt(long position) {
        // No position maps to an index here: -1 comes back for every position, just as offsetAt
        // gives 0 for every index.
        return -1;
    }

    @Override
    public boolean isSingle() {
        // This is true only for a one-item list whose item is terminal; an empty list yields false
        // without reaching get(0).
        return this.items.size() == 1 && ((SequenceItem) this.items.get(0)).isTerminal();
    }

    @Override
    public List itemsAt(long position) {
        return this.items;
    }

    @Override
    public long offsetAt(int index) {
        return 0L;
    }

    @Override
    public SequenceCursor createCursor() {
        List list = this.items;
        // The list is expected to be non-empty, since get(0) is read. A terminal first item
        // selects IndexCursor, otherwise ListCursor.
        return ((SequenceItem) list.get(0)).isTerminal() ? new IndexCursor(1, list) : new ListCursor(list);
    }

    @Override
    public List getAll() {
        return this.items;
    }
}
