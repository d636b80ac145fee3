/*
 * Builds a validation message as a Swing tree node whose user object is the message text, with
 * each "%o" replaced by a fixed Portuguese phrase. Each node keeps a tag, a type character and a
 * row and column. Constructors without a type set 'E', and those without a position set row and
 * col to -1. The two TabError constructors copy tag, row and col from the error.
 */
package fme;

import javax.swing.tree.DefaultMutableTreeNode;

class CHValid_Msg extends DefaultMutableTreeNode {
    /**
     * Only the five-argument constructor uses this phrase; the others insert a different literal.
     */
    private static final String dft = "Preenchimento necessário";

    private static final long serialVersionUID = 1L;
    String tag;
    char tipo;

    int row;
    int col;

    CHValid_Msg(String _tag, char _tipo, String _msg) {
        // replaceAll reads "%o" as a regex, which matches literally. The replacement has no $ or
        // \, so it is inserted unchanged. A null _msg throws NullPointerException.
        super(_msg.replaceAll("%o", "Preenchimento obrigatório"));
        this.tag = _tag;
        this.tipo = _tipo;
        // -1 in row and col marks a message with no cell position.
        this.row = -1;
        this.col = -1;
    }

    CHValid_Msg(String _tag, char _tipo, String _msg, int _row, int _col) {
        super(_msg.replaceAll("%o", dft));
        this.tag = _tag;
        this.tipo = _tipo;
        this.row = _row;
        this.col = _col;
    }

    CHValid_Msg(String _tag, String _msg) {
        super(_msg.replaceAll("%o", "Preenchimento obrigatório"));
        this.tag = _tag;
        this.tipo = 'E';
        this.row = -1;
        this.col = -1;
    }

    CHValid_Msg(String _tag, String _msg, int _row, int _col) {
        super(_msg.replaceAll("%o", "Preenchimento obrigatório"));
        this.tag = _tag;
        this.tipo = 'E';
        this.row = _row;
        this.col = _col;
    }

    /**
     * The text comes from err.msg(formatR) before "%o" is replaced.
     */
    CHValid_Msg(TabError err,String formatR) {
        super(err.msg(formatR).replaceAll("%o", "Preenchimento obrigatório"));
        this.tag = err.tag;
        this.tipo = 'E';
        this.row = err.row;
        this.col = err.col;
    }

    CHValid_Msg(TabError err) {
        super(err.msg().replaceAll("%o", "Preenchimento obrigatório"));
        this.tag = err.tag;
        this.tipo = 'E';
        this.row = err.row;
        this.col = err.col;
    }
}
