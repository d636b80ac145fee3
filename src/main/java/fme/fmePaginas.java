/*
 * Keeps the pages of the current configuration in display order, with `index` pointing at the
 * current one. Lookups by tag go through `indexOf` and then the positional getters. Those getters
 * return null, or "" for tags and captions, on any index outside the list. So an unknown tag (-1),
 * or no current page (`index` -1), gives an empty result instead of an exception.
 */
package fme;

import java.util.Vector;

/**
 * Lista ordenada das páginas da configuração actual e página corrente (fmeFrame.Paginas)
 */
class fmePaginas {
    Vector<fmePagina> lista = new Vector<fmePagina>();
    /**
     * -1 means no current page, so the no-argument getters return "".
     */
    int index = -1;

    int size() {
        return lista.size();
    }

    int indexOf(String tag) {
        // Linear scan; if two pages share a tag, the first one in order wins.
        for (int i = 0; i < lista.size(); i++)
            if (lista.elementAt(i).tag.equals(tag)) return i;
        return -1;
    }

    fmePagina get(int i) {
        return i >= 0 && i < lista.size() ? lista.elementAt(i) : null;
    }

    DefaultFrame getPage(int i) {
        return get(i) == null ? null : get(i).frame;
    }

    DefaultFrame getPage(String tag) {
        return getPage(indexOf(tag));
    }

    String getTag(int i) {
        return get(i) == null ? "" : get(i).tag;
    }

    String getCaption(int i) {
        return get(i) == null ? "" : get(i).caption;
    }

    /** Tag da página corrente ("" se nenhuma) */
    String getTag() {
        return getTag(index);
    }

    /** Caption da página corrente */
    String getCaption() {
        return getCaption(index);
    }

    String getCaption(String tag) {
        return getCaption(indexOf(tag));
    }
}
