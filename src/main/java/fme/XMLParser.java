/*
 * Routes SAX parsing events to data handlers chosen by XML path, rebuilds XML from those same
 * handlers, and moves applications between an encrypted temp folder and a zip file. The
 * constructor fills tlist with path-to-handler entries. xmlBegin, xmlValue and xmlEnd share the
 * stack stk, whose top entry receives the current events. xmlSave walks tlist recursively by path
 * prefix. Saving runs xmlSave, encrypt, a temp file, check_out and zip in that order; Open runs
 * unzip, decrypt, a CParse parse and check_in.
 */
package fme;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringBufferInputStream;
import java.nio.charset.Charset;
import java.security.spec.KeySpec;
import java.util.Stack;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.swing.JOptionPane;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

// XMLParser: Esta classe faz a mediação entre o documento XML e os
// XMLDataHandler que conhecem os dados concretos.

class XMLParser
{
  /**
   * Registration order matters: xmlBegin takes the first entry whose path matches, and xmlSave
   * emits child blocks in list order, so the order of the adds below sets the element order of the
   * saved XML.
   */
  Vector tlist = new Vector ();

  class xml_tag_handler                                             // Associa um path XML ao handler que recebe os dados desse path.
  {
    public String          path;
    public XMLDataHandler  handler;
    
    xml_tag_handler (String p, XMLDataHandler o)
    {
      path    = p;
      handler = o;
    }
  }

    /**
     * Only blocks whose started flag is set get an entry, so a block that is not started is
     * neither routed to while parsing nor written by xmlSave.
     */
    XMLParser(CBData d)   // Constructor do parser sabe que CBs sabem onde introduzir os dados
    {
        cdata = d;
        // Regista o handler responsável por cada path, apenas para os CBs iniciados
        
        if (CBData.Grupo.started)
          tlist.add   (new xml_tag_handler ("//Grupo",                 CBData.Grupo));
        
        // The empty path is the document root; xmlSave("") starts from here when saving a single
        // application, and cdata supplies the root tag that identifies its direct children.
        tlist.add (new xml_tag_handler ("",                   d));          // Raiz do documento
        
        if (CBData.Params.started)
          tlist.add (new xml_tag_handler ("//AgroInd/Params",                 CBData.Params));

        if (CBData.DadosGerais.started)
          tlist.add (new xml_tag_handler ("//AgroInd/DadosGerais",                 CBData.DadosGerais));
        
        if (CBData.Promotor.started)
          tlist.add (new xml_tag_handler ("//AgroInd/DadosGerais/Promotor",        CBData.Promotor));
        
        if (CBData.RegimeIva.started)
          tlist.add (new xml_tag_handler ("//AgroInd/DadosGerais/Promotor/RegimeIva",  CBData.RegimeIva));
        
        if (CBData.Eleg.started)
          tlist.add (new xml_tag_handler ("//AgroInd/Eleg",        CBData.Eleg));
        
        if (CBData.ElegProm.started)
          tlist.add (new xml_tag_handler ("//AgroInd/Eleg/ElegProm",  CBData.ElegProm));
        
        if (CBData.ElegProj.started)
          tlist.add (new xml_tag_handler ("//AgroInd/Eleg/ElegProj233",  CBData.ElegProj));
        
        if (CBData.Operacao.started)
          tlist.add (new xml_tag_handler ("//AgroInd/Operacao",             CBData.Operacao));

        if (CBData.preds.started)
          tlist.add (new xml_tag_handler ("//AgroInd/Operacao/Predios",  CBData.preds)); 
        
        if (CBData.DescObjectivos.started)
          tlist.add (new xml_tag_handler ("//AgroInd/Operacao/Objectivos",  CBData.DescObjectivos)); 

        if (CBData.DescConformidade.started)
          tlist.add (new xml_tag_handler ("//AgroInd/Operacao/Conformidade",  CBData.DescConformidade)); 

        if (CBData.LocalInter.started)
          tlist.add   (new xml_tag_handler ("//AgroInd/Operacao/CaracterizacaoPredios",  CBData.LocalInter)); 

        if (CBData.Especies.started)
          tlist.add   (new xml_tag_handler ("//AgroInd/Operacao/CaracterizacaoEspecies", CBData.Especies)); 

        if (CBData.Prep.started)
          tlist.add   (new xml_tag_handler ("//AgroInd/Operacao/PreparacaoTerreno",      CBData.Prep)); 

        if (CBData.Instal.started)
          tlist.add   (new xml_tag_handler ("//AgroInd/Operacao/InstalacaoPlantacao",    CBData.Instal)); 

        if (CBData.Instal_aprov.started)
          tlist.add   (new xml_tag_handler ("//AgroInd/Operacao/InstalacaoAproveitamento",       CBData.Instal_aprov)); 

        if (CBData.Intervencoes.started)
          tlist.add   (new xml_tag_handler ("//AgroInd/Operacao/Investimentos",          CBData.Intervencoes)); 

        if (CBData.Infraestruturas.started)
          tlist.add   (new xml_tag_handler ("//AgroInd/Operacao/InvestimentosInfraestruturas", CBData.Infraestruturas)); 

        if (CBData.OCE.started)
          tlist.add   (new xml_tag_handler ("//AgroInd/Operacao/OutrosInvestimentos",     CBData.OCE)); 

        if (CBData.elab.started)
          tlist.add   (new xml_tag_handler ("//AgroInd/Operacao/Elaboracao",             CBData.elab)); 

        if (CBData.DescInd.started)
          tlist.add   (new xml_tag_handler ("//AgroInd/InformacaoComplementar",          CBData.DescInd)); 

        if (CBData.FinancInd.started)
          tlist.add   (new xml_tag_handler ("//AgroInd/EstruturaFinanceira",             CBData.FinancInd)); 

        if (CBData.Doc1.started)
          tlist.add   (new xml_tag_handler ("//AgroInd/Doc1",                            CBData.Doc1)); 

        if (CBData.Doc2.started)
          tlist.add   (new xml_tag_handler ("//AgroInd/Doc2",                            CBData.Doc2));

        if (CBData.Doc3.started)
          tlist.add   (new xml_tag_handler ("//AgroInd/Documentos",                   CBData.Doc3));
    }
  
    /**
     * An exact registered path pushes that entry. Otherwise the current top handler may supply a
     * dedicated handler, which is pushed with this path so the matching xmlEnd pops it. If it
     * supplies none, the tag goes to that handler's own xmlBegin and nothing is pushed. For an
     * unregistered path the stack must not be empty, or peek throws EmptyStackException.
     */
    public void xmlBegin(String path) // o Parser encontrou uma nova TAG, o path já indica onde estamos
    {
      for (int i = 0; i < tlist.size(); i++)
      {
        String s = ((xml_tag_handler) tlist.elementAt(i)).path;
        // Returns on the first match, so a later entry with the same path is never reached.
        if (path.equals(s)) { stk.push(tlist.elementAt(i)); return; }
      }

      // Não existe um handler definido para esta TAG, delegue
      XMLDataHandler h = (((xml_tag_handler) stk.peek ()).handler).getHandler (path);
    
      if (h != null)
      {
        // Tenho um handler dedicado para esta TAG
        stk.push(new xml_tag_handler(path, h));
      }
      else
        // Não, ninguém quis dar um handler pra esse desconhecido, envia signal para xmlBegin
        (((xml_tag_handler) stk.peek ()).handler).xmlBegin (path);
    }
    
    public void xmlEnd (String path) // Fim
    {
      // Pops only when the closing path equals the path of the top entry, which pairs each pop
      // with a push made in xmlBegin; any other closing tag belongs to the top handler and is
      // forwarded to it.
      String s = ((xml_tag_handler) stk.peek()).path;
      if (path.equals(s))
        stk.pop();
      else
        (((xml_tag_handler) stk.peek()).handler).xmlEnd (path);
    }
    
    public void xmlValue (String path, String tag, String v)
    {
      if (tag.equals("areas_estabilidade_ecologica"))
          System.out.println();
      // A value that arrives before any entry has been pushed is dropped.
      if (stk.size() >= 1)
      {
          (((xml_tag_handler) stk.peek()).handler).xmlValue (path, tag, v);
      }
    }
    
    /**
     * Writes the registered handler's opening text and body, then each direct child subtree, then
     * its closing text; an unregistered path yields "?". A direct child is a registered path that
     * starts with path and whose last '/' sits at index path.length(). For example,
     * "//AgroInd/Eleg" has 14 characters and "//AgroInd/Eleg/ElegProm" has its last '/' at 14. A
     * trailing slash on path would break this index test.
     */
    public String xmlSave (String path)  // O Path sem barra final
    {
      int i;
      for (i = 0; i < tlist.size(); i++)
        if (path.equals (((xml_tag_handler) tlist.elementAt(i)).path)) break;
      if (i == tlist.size()) return "?";
      String xml = (((xml_tag_handler) tlist.elementAt(i)).handler).xmlPrintBegin ();
      xml += (((xml_tag_handler) tlist.elementAt(i)).handler).xmlPrint ();
        
      for (int k = 0; k < tlist.size(); k++)
      {
        String s = ((xml_tag_handler) tlist.elementAt(k)).path;       
        // For the root path the expected slash position is the length of "//" plus the root tag:
        // if the tag were AgroInd that gives 9, which matches "//AgroInd/Params". The empty entry
        // itself never matches, because its lastIndexOf is -1.
        if (s.startsWith (path) && s.lastIndexOf('/') == (path.length () == 0 ? ("//" + cdata.tag).length () : path.length ()))
          xml += xmlSave (s);
      }
      
      xml += (((xml_tag_handler) tlist.elementAt(i)).handler).xmlPrintEnd ();
      return xml;
    }
  
  CBData cdata;

  /**
   * Holds xml_tag_handler entries; its top decides which handler receives values and closing tags.
   */
  Stack stk = new Stack();      // O stack

  private final static String MISSING_ERROR =  "Esta candidatura está danificada";

  /**
   * check_in looks for these markers in the raw decrypted text, not through the parser, to find
   * each geo folder name.
   */
  private static final String GEO_OPEN =  "<geo_dir>";
  private static final String GEO_CLOSE = "</geo_dir>";

  // chave DES (8 bytes) com que as candidaturas são cifradas e decifradas
  private static final String DES_KEY = "fmeP233!";

  // Parser SAX sem resolução de entidades externas
  private static SAXParser newSAXParser () throws Exception
  {
    SAXParserFactory factory = SAXParserFactory.newInstance ();
    factory.setFeature ("http://xml.org/sax/features/external-general-entities", false);
    factory.setFeature ("http://xml.org/sax/features/external-parameter-entities", false);
    return factory.newSAXParser ();
  }

  /**
   * Fails with IOException when the temp file is missing; any exception is printed and rethrown to
   * the caller.
   */
  public void loadFromTemp (String nome) throws Exception
  {
    try
    {
      File xml = fmeMain.tempFile (nome + ".xml");
      if (! xml.exists ()) throw new IOException ();
      // StringBufferInputStream passes only the low byte of each char, so each character reaches
      // the parser as one byte, in line with the ISO-8859-1 declaration written by saveInTemp.
      newSAXParser().parse(new StringBufferInputStream (decrypt (xml)), new CParse());
    }

    catch (Exception e)  {
         e.printStackTrace();
         throw e;
    }
  }

    /**
     * Writes the subtree rooted at path as temp/nome.xml, encrypted. The try-with-resources block
     * closes the stream even when xmlSave or encrypt throws.
     */
    public void saveInTemp (String path, String nome) throws Exception
    {
        try (FileOutputStream fos = new FileOutputStream(fmeMain.tempFile(nome + ".xml")))
        {
            String tag = "<?xml version='1.0' encoding='ISO-8859-1'?>\n";

            String xml = xmlSave (path);
            // The ISO-8859-1 round trip turns any character outside Latin-1 into '?' before
            // encryption.
            fos.write (encrypt (tag + new String (xml.getBytes (Charset.forName ("ISO-8859-1")), Charset.forName ("ISO-8859-1"))));

            fos.flush();
            fos.close();
        }
        catch( Exception e )
        {
            e. printStackTrace();
            throw e;
        }
    }
    
    /**
     * Saves the group list when Grupo is started and a single application otherwise, then checks
     * that every file listed in fmeMain.arquivo exists before zipping the whole temp folder.
     * Returns true on success; on any exception it shows a dialog and returns false.
     */
    public boolean saveInFile (File file) {
        try
        {
            if (! CBData.Grupo.started)
                saveInTemp ("", "candidatura_isolada");
            else
            {
                fmeFrame.guarda_cand ();
                saveInTemp ("//Grupo", "lista_de_candidaturas");
            }
            check_out (fmeMain.TempFolder, fmeMain.arquivo);
            zip (fmeMain.TempFolder, file);
            return true;
        }
        catch (Exception e)  {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Erro '" + e.getMessage() + "' ao guardar o ficheiro.");
        }
        
        return false;
    }
  
  private static File getFile (File dir, String path)
  {
    return new File (dir.getAbsolutePath () + File.separator + path);
  }
  
  /**
   * Each Candidat needs entrada.xml. If its pasta is non-empty, the folder entrada must also
   * exist, and so must each GeoDir subfolder and every file that GeoDir lists. Elements that are
   * not GeoDir are skipped. Any absence throws IOException with MISSING_ERROR.
   */
  public static void check_out (File dir, Vector zip) throws Exception
  {
    for (int i = 0; i < zip.size(); i++)
    {
      Candidat cand = (Candidat) zip.elementAt (i);
      if (! getFile (dir, cand.entrada + ".xml").exists ()) throw new IOException (MISSING_ERROR);
      if (cand.pasta == null || cand.pasta.size () == 0) continue;
      // Tem pasta, handle ela...
      if (! getFile (dir, cand.entrada).exists ()) throw new IOException (MISSING_ERROR);
      for (int j = 0; j < cand.pasta.size(); j++)
      {
        if (! (cand.pasta.elementAt (j) instanceof GeoDir)) continue;
        GeoDir pasta = (GeoDir) cand.pasta.elementAt (j);
        String path  = cand.entrada + File.separator + pasta.nome;
        String slash = path + File.separator;
        
        // Verifica se pasta existe
        if (! getFile (dir, path).exists ()) throw new IOException (MISSING_ERROR);
        
        // Verifica se todos os arquivos na pasta existem
        for (int k = 0; k < pasta.geo.length; k++)
          if (! getFile (dir, slash + pasta.geo[k]).exists ()) throw new IOException (MISSING_ERROR);
      }
    }
  }
  
  /**
   * Rebuilds zip from scratch, one Candidat per name in need, in need's order. For each
   * <geo_dir>name</geo_dir> pair in the decrypted XML it lists the files under dir/entrada/name.
   * For example, "<geo_dir>mapas</geo_dir>" yields a GeoDir named mapas holding those file names.
   */
  public static void check_in (Vector zip, File dir, String[] need) throws Exception 
  {
    zip.clear ();
    for (int i = 0; i < need.length; i++)
    {
      String entrada = need[i];
      if (! getFile (dir, entrada + ".xml").exists ()) throw new IOException (MISSING_ERROR);
      StringBuffer xml = new StringBuffer (decrypt (getFile (dir, entrada + ".xml")));
      
      int p = 0;
      Vector pasta = new Vector ();
      while ((p = xml.indexOf (GEO_OPEN, p)) != -1)
      {
        // The search for the closing marker starts just past the opening one; if none follows, q
        // is -1 and substring throws.
        int q = xml.indexOf (GEO_CLOSE, p += GEO_OPEN.length ());
        String nome = xml.substring (p, q);
        // Moving p past the closing marker makes the next search start after this pair.
        p = q + GEO_CLOSE.length ();
        // An empty pair records no folder.
        if (nome.equals ("")) continue;
        if (! getFile (dir, entrada + File.separator + nome).exists ()) throw new IOException (MISSING_ERROR);
        
        // Records bare names only, and subfolders are listed alongside files.
        File[] list = getFile (dir, entrada + File.separator + nome).listFiles ();
        String[] geo = new String [list.length];
        for (int j = 0; j < list.length; j++) geo[j] = list[j].getName ();
        pasta.addElement (new GeoDir (nome, geo));
      }
      zip.addElement    (new Candidat (need[i], pasta));
    }
  }

  /**
   * Files become entries named soFar plus their name; a folder adds no entry of its own and
   * recurses with its name and File.separator appended, so an empty folder leaves no trace in the
   * archive.
   */
  private static void saveInZip (ZipOutputStream out, File source, String soFar)
    throws Exception
  {
    if (! source.isDirectory ())
    {
      out.putNextEntry (new ZipEntry (soFar + source.getName ()));
      try (InputStream in = new FileInputStream (source))
      {
        byte[] data = new byte [2048];
        int    count;
        while ((count = in.read (data)) != -1) out.write (data, 0, count);
      }
      return;
    }
    
    File[] list = source.listFiles ();
    String soNew = soFar + source.getName () + File.separator;
    for (int i = 0; i < list.length; i++) saveInZip (out, list[i], soNew);
  }
  
  /**
   * Entries are named relative to dir, without dir's own name. The archive is built in a sibling
   * ".temp" file and replaces the target only once complete; an existing target is deleted first,
   * and a failed rename throws IOException.
   */
  public static void zip (File dir, File zip)
    throws Exception
  {
    File temp = new File (zip.getCanonicalPath () + ".temp");
    try (ZipOutputStream out = new ZipOutputStream (new FileOutputStream (temp)))
    {
      File[] list = dir.listFiles ();
      for (int i = 0; i < list.length; i++) saveInZip (out, list[i], "");
    }
    
    if (zip.exists ()) zip.delete();
    if (! temp.renameTo (zip)) throw new IOException ();
  }
  
  public static void unzip (File zip, File dir)
    throws Exception
  {
    // The trailing separator keeps the prefix check from accepting a sibling folder whose name
    // merely starts with the same text.
    String ods = dir.getCanonicalPath () + File.separator;
    try (ZipInputStream in = new ZipInputStream (new FileInputStream (zip)))
    {
      ZipEntry entry;
      while ((entry = in.getNextEntry ()) != null)
      {
        File source = new File (ods + entry.getName ());
        // Ignora entradas que apontam para fora da pasta de destino
        if (! source.getCanonicalPath ().startsWith (ods)) continue;
        if (entry.isDirectory ()) {source.mkdirs ();continue;}
        File par = source.getParentFile ();
        // Parent folders are created on demand, because a file entry may come before, or without,
        // its folder entry.
        if (! par.exists ()) par.mkdirs ();

        try (OutputStream out = new FileOutputStream (source))
        {
          byte[] data = new byte [2048];
          int    count;
          while ((count = in.read (data)) > 0) out.write (data, 0, count);
        }
      }
    }
  }
  
  /**
   * A missing file shows a message and returns without throwing. The extracted XML must match the
   * current mode: candidatura_isolada when Grupo is not started, lista_de_candidaturas when it is.
   * Anything else throws "unknown format". The parse fills the CB data before check_in rebuilds
   * fmeMain.arquivo.
   */
  public static void Open (File file) throws Exception 
  {

    if (! file.exists()) {
      JOptionPane.showMessageDialog(null, file.getCanonicalPath() + "\nO ficheiro não foi encontrado!");
      return;
    }

    unzip (file, fmeMain.TempFolder);
    
    // Verifica o formato do ficheiro

    File xml;
    String ods = fmeMain.TempFolder.getCanonicalPath () + File.separator;
    if ((! CBData.Grupo.started) && ((xml = new File (ods + "candidatura_isolada" + ".xml")).exists ()))
    {
      newSAXParser ().parse (new StringBufferInputStream (decrypt(xml)), new CParse ());
      check_in (fmeMain.arquivo, fmeMain.TempFolder, new String[] {"candidatura_isolada"});
      return;
    }
    
    if (CBData.Grupo.started &&  ((xml = new File (ods + "lista_de_candidaturas" + ".xml")).exists ()))
    {
      newSAXParser ().parse (new StringBufferInputStream (decrypt(xml)), new CParse ());

      // The entry names come from Grupo's "entrada" column, which the parse just above has filled,
      // so that parse must come first.
      String[] entradas = new String [CBData.Grupo.dados.size ()];
      for (int i = 0; i < CBData.Grupo.dados.size (); i++)
        entradas[i] = CBData.Grupo.getColValue ("entrada", i);

      check_in (fmeMain.arquivo, fmeMain.TempFolder, entradas);
      return;
    }

    throw new Exception ("Formato desconhecido, utilize o formulário adequado.");
  }
    
    /**
     * Encrypts the UTF-8 bytes of the text with DES, in the provider's default mode and padding
     * for "DES". Any exception makes it return null.
     */
    private byte[] encrypt (String buffer) 
    {
        try
        {
            Cipher cipher = Cipher.getInstance ("DES");
           
            // DESKeySpec uses the first 8 bytes of the key.
            KeySpec ks = new DESKeySpec (DES_KEY.getBytes ("UTF8"));
            SecretKeyFactory kf = SecretKeyFactory.getInstance ("DES");
            SecretKey ky = kf.generateSecret (ks);
            
            cipher.init (Cipher.ENCRYPT_MODE, ky);
            byte[] enc = cipher.doFinal (buffer.getBytes ("UTF8"));
            return enc;
        }
        
        catch(Exception ex) {}
        
        return null;
    }

    /**
     * Reads the whole file and decrypts it. If decryption fails, it returns the raw bytes decoded
     * as ISO-8859-1, so an unencrypted file comes back as its plain text. If reading fails first,
     * it returns null.
     */
    private static String decrypt (File xml) 
    {
        String original_data = null;
        
        try
        {
            Cipher cipher = Cipher.getInstance ("DES");
            KeySpec ks = new DESKeySpec (DES_KEY.getBytes ("UTF8"));
            SecretKeyFactory kf = SecretKeyFactory.getInstance ("DES");
            SecretKey ky = kf.generateSecret (ks);
            
            cipher.init (Cipher.DECRYPT_MODE, ky);
                        
            long file_length = xml.length();
            System.out.println("file length: " + file_length);
            
            byte[] buffer = new byte[(int) file_length];
            FileInputStream rdr = new FileInputStream (xml);
            
            rdr.read (buffer, 0, (int) file_length);
            rdr.close();
            
            original_data = new String (buffer, Charset.forName("ISO-8859-1"));
            
            String decrypted = new String (cipher.doFinal (buffer), "UTF8");
            // The ISO-8859-1 round trip maps characters above U+00FF to '?', matching the encoding
            // the parser receives.
            return new String (decrypted.getBytes (Charset.forName("ISO-8859-1")), Charset.forName("ISO-8859-1"));
        }

        catch (Exception ex) { ex.printStackTrace (); }
        
        return original_data;
    }

  /**
   * Prints each registered block's fields or columns under its path; handlers that are neither
   * CBRegisto nor CBTabela are skipped.
   */
  public void printPaths ()
  {
    xml_tag_handler h;
    for (int i = 0; i != tlist.size(); i++)
    {
      h  = (xml_tag_handler) tlist.get(i);
      if (h.handler instanceof CBRegisto)
        ((CBRegisto) h.handler).printCampos (h.path);
      else
      if (h.handler instanceof CBTabela)
        ((CBTabela)  h.handler).printPaths (h.path);
    }
  }
}
