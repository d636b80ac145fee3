package fme;

import java.util.HashMap;

/**
 * Uma página da configuração: tag, caption "N - Título", classe, parâmetros e a instância
 */
class fmePagina {
    /**
     * Defaults to null, and fmePaginas.getPage returns it unchanged, so callers must handle null.
     */
    String tag;
    String caption;
    String classe;
    HashMap params = new HashMap();
    DefaultFrame frame;
}
