/*
 * Reads an XML configuration resource with SAX and sorts its elements three ways. A param element
 * outside any page fills the static hconfig table, a tabela element that has both nome and fonte
 * fills the static tabelas table, and each pagina element becomes an fmePagina kept in document
 * order. The handler remembers the pagina that is still open, so a param nested inside it goes to
 * that page's params map instead of hconfig, and endElement forgets that page. parse runs one pass
 * with a fresh handler and returns its page list, while the two static tables keep growing across
 * calls.
 */
package fme;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Leitura de um ficheiro de configuração (recurso do package fme):
 *   <param nome=".." valor=".."/>               -> hconfig
 *   <tabela nome=".." fonte=".."/>              -> tabelas
 *   <pagina tag=".." classe=".." caption="..">  -> páginas, com os seus <param> (set_params)
 */
class CParseConfig extends DefaultHandler {
    /**
     * Static and shared by every parse call, so a key read later overwrites the value stored for
     * it earlier; the same holds for tabelas.
     */
    static Hashtable<String,String> hconfig = new Hashtable<String,String>();
    static Hashtable<String,String> tabelas = new Hashtable<String,String>();

    /**
     * Pages of this handler only; pagina is the one whose element is still open, or null between
     * pages.
     */
    private Vector<fmePagina> paginas = new Vector<fmePagina>();
    private fmePagina pagina = null;

    /**
     * Lê o ficheiro de configuração 'name' e devolve as páginas nele declaradas (sem instância)
     */
    static Vector<fmePagina> parse(String name) throws Exception {
        // The name is resolved relative to the fmeFrame class, so a name without a leading slash
        // is looked up in that class's package.
        InputStream in = fmeFrame.class.getResourceAsStream(name);
        if (in == null) throw new Exception("Ficheiro de configuração inexistente: " + name);
        CParseConfig h = new CParseConfig();
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(in, h);
        } finally {
            // Runs even when the parser throws, so the resource stream is always released.
            in.close();
        }
        return h.paginas;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes a) {
        if (qName.equals("pagina")) {
            pagina = new fmePagina();
            pagina.tag = a.getValue("tag");
            pagina.classe = a.getValue("classe");
            // A page without a caption attribute shows its tag instead.
            pagina.caption = a.getValue("caption") == null ? pagina.tag : a.getValue("caption");
            pagina.params = new HashMap();
            paginas.addElement(pagina);
        } else if (qName.equals("param")) {
            String nome = a.getValue("nome");
            String valor = a.getValue("valor") == null ? "" : a.getValue("valor");
            // A param without nome is dropped; a missing valor is stored as the empty string.
            if (nome == null) return;
            if (pagina != null) pagina.params.put(nome, valor);
            else hconfig.put(nome, valor);
        } else if (qName.equals("tabela")) {
            if (a.getValue("nome") != null && a.getValue("fonte") != null)
                tabelas.put(a.getValue("nome"), a.getValue("fonte"));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // Once the page closes, later param elements go back to hconfig.
        if (qName.equals("pagina")) pagina = null;
    }
}
