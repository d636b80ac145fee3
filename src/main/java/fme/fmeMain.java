/*
 * Starts the form application: the constructor optionally deletes leftover run files, tries a jar
 * update, builds the main frame and the data model, then centres and shows the window. It then
 * prepares a temporary working folder and desktop file-opening support. Static state is shared
 * with the rest of the program, mainly the frame, the temp folder, the list of candidaturas and
 * the current entry. File helpers resolve names against the temp folder, so create_TempFolder must
 * succeed before tempFile, delete(String) or copy(String,String) are used. Two methods send GET
 * requests to a service whose base address can be overridden with the fme.servicos system
 * property.
 */
package fme;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Date;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.filechooser.FileSystemView;

public class fmeMain
{
    static String Config = null;
    static fmeFrame frame;
    /**
     * Candidaturas held in memory. create_TempFolder rebuilds this list: it holds one Candidat for
     * unica outside group mode and starts empty in group mode.
     */
    static Vector   arquivo = null;
    /**
     * Name of the current entry. It is unica outside group mode and null right after
     * create_TempFolder in group mode.
     */
    static String   entrada = null;
    static int      n_grupo = -1;
    static File     DocDir = FileSystemView.getFileSystemView().getHomeDirectory();
    static Desktop  desktop = null;
    static boolean canOpen = false;
        
    static final String xmlenc  = "ISO-8859-1";
    static final String xmltag  = "<?xml version='1.0' encoding='"+xmlenc+"'?>\n";
    static final String prefix  = "candidatura_";
    static final String sufix   = ".xml";
    static final String lista   = "lista_de_candidaturas";
    /**
     * Evaluates to candidatura_isolada. Its length beyond prefix sets how many digits nova_entrada
     * generates.
     */
    static final String unica   = prefix+"isolada";

    static File TempFolder = null;
    static File LastFile = null;
    static File GeoDir = FileSystemView.getFileSystemView().getHomeDirectory();


    /**
     * Construtor principal
     */
    public fmeMain(boolean update, boolean clean, boolean showmsg)
    {
        if (clean) try
        {
            // Finds the running jar through its code source and URL-decodes the path so that
            // spaces and accented folder names resolve. The target is the sibling file whose name
            // ends in _run.jar.
            final File file = new File(URLDecoder.decode(getClass().getProtectionDomain().getCodeSource()
                .getLocation().getPath(), "UTF-8").replace(".jar", "_run.jar" ));   
            if (file.exists()) file.delete();
            final File form = new File("form.zip");
            if (form.exists()) form.delete();   
            final File data = new File("./data");
            final String[] files = data.list();
            // Files inside ./data are deleted first because File.delete only removes an empty
            // directory.
            for (int i=0; i!=files.length; i++)
            {
               new File("./data/"+files[i]).delete();
            }
            data.delete();   
        } catch (Exception exc) { exc.printStackTrace(); }    
        
        if (update)
        {
            System.out.println("Updating...");
            try
            {                
                final FormUpdater updater = new FormUpdater();
                updater.replaceJar();
            }
            catch (Exception ex)
            {
                JOptionPane.showMessageDialog(null,
                    "Não foi possível actualizar o formulário para a versão " + CBData.vs + ". Por favor "
                    + "dirija-se ao site www.formularios.example e descarregue a nova versão do formulário.");
                ex.printStackTrace();
            }
        }  
        
        // The frame is built here with three config files and is reconfigured later in this
        // constructor with only the first two.
        frame = new fmeFrame(new String[]{"cfg-florestas.xml", "fme-florestas2.xml", "fme-florestas.xml" });
        new CTabelas();
        // The data class created depends on whether Config was set before construction, and only
        // the configured branch calls CBData.clear.
        if (fmeMain.Config == null) new CBData_Noconfig();
        else
        {
            new CBData();
            CBData.clear();
        }   
        
         
        if (showmsg) 
        {
            JOptionPane.showMessageDialog(null,"O formulário foi actualizado para a versão " + CBData.vs, "Sucesso",JOptionPane.INFORMATION_MESSAGE);
            try
            {
                // Reports the download to the service and only prints the response; a network
                // failure is printed without stopping startup. Spaces in the version become %20 so
                // they fit in the URL path.
                System.out.println("Calling "+System.getProperty("fme.servicos", "https://servicos.example")+"//validacoes/formDownloadIncrement/"+CBData.aviso+"/"+CBData.vs.replace(" ", "%20"));
                final URL url = new URL(System.getProperty("fme.servicos", "https://servicos.example")+"//validacoes/formDownloadIncrement/"+CBData.aviso+"/"+CBData.vs.replace(" ", "%20"));
                BufferedInputStream in = null;
                StringBuffer  response = null;

                in = new BufferedInputStream(url.openStream());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte [] data = new byte[512];
                // Reads in 512-byte chunks until read returns -1 at the end of the stream.
                int readed = in.read(data, 0, 512);
                while(readed != -1)
                {
                    baos.write(data, 0, readed);
                    readed=in.read(data, 0, 512);
                }   
                in.close();
                response = new StringBuffer(new String(baos.toByteArray())); 
                baos.close();
                System.out.println("Response: "+response);
            } catch (Exception ex) { ex.printStackTrace();}   
        } 
        
        frame.reconfig(new String[]{"cfg-florestas.xml", "fme-florestas2.xml" });
        frame.select_page(0);
        frame.validate();
        // Centra a página
        final Toolkit tk = Toolkit.getDefaultToolkit();
        final Dimension ScrSize = tk.getScreenSize();
        final Dimension FrmSize = frame.getSize();
        // Clamps the frame to the screen before centring it. For example, a 1400x700 frame on a
        // 1366x768 screen becomes 1366x700 and is placed at (0, 34).
        if (FrmSize.height > ScrSize.height) FrmSize.height = ScrSize.height;
        if (FrmSize.width  > ScrSize.width)  FrmSize.width  = ScrSize.width;
        frame.setSize(FrmSize);
        frame.setLocation((ScrSize.width-FrmSize.width)/2,(ScrSize.height-FrmSize.height)/2);
        frame.setVisible(true);
        // Runs after the frame is shown, and resets the candidatura list and the current entry as
        // well as the folder.
        create_TempFolder();
        if (Desktop.isDesktopSupported())
        {
            desktop = Desktop.getDesktop();
            // canOpen stays false when the platform has no Desktop support or no OPEN action.
            canOpen = desktop.isSupported(Desktop.Action.OPEN);
        }     
    }
    
    /**
     * Asks the service whether a candidatura was already submitted for the promoter's nif and the
     * current aviso. A body of exactly 0, ignoring case, shows a duplicate-submission warning,
     * while any other body or a failure is only printed.
     */
    public static void validaCand()
    {
        try
        {
                URL url =null;
                System.out.println("Calling "+System.getProperty("fme.servicos", "https://servicos.example")+"/validacoes/validaSubmissaoCandidatura/"+CBData.Promotor.getByName("nif").v+"/"+CBData.aviso);
                url = new URL(System.getProperty("fme.servicos", "https://servicos.example")+"/validacoes/validaSubmissaoCandidatura/"+CBData.Promotor.getByName("nif").v+"/"+CBData.aviso);
                BufferedInputStream in = null;
                StringBuffer  response = null;

                in = new BufferedInputStream(url.openStream());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte [] data = new byte[512];
                int readed = in.read(data, 0, 512);
                while(readed != -1)
                {
                    baos.write(data, 0, readed);
                    readed=in.read(data, 0, 512);
                }   
                in.close();
                response = new StringBuffer(new String(baos.toByteArray()));
                if (response.toString().equalsIgnoreCase("0"))
                {
                    JOptionPane.showMessageDialog(null, ""
                            + "<html>Já existe uma candidatura submetida para este aviso e para este NIF.<br>"
                            + " Se pretender efectuar uma substituição da candidatura existente deve proceder primeiro "
                            + "à desistência da mesma e posteriormente submeter a nova.<br> Caso contrário as candidaturas "
                            + "poderão ser consideradas duplicadas e serão anuladas.</html>",
                            "Submissão de mais do que uma candidatura",JOptionPane.WARNING_MESSAGE);   
                }
                baos.close();
                System.out.println("Response: "+response);
         } catch (Exception ex) { ex.printStackTrace(); }

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args)
    {
        final String osname = System.getProperty("os.name");
        if (osname != null && osname.toLowerCase().indexOf("mac") >= 0) 
        {
            JOptionPane.showMessageDialog(
                null,"ATENÇÂO: Os sistemas Mac OS X não são suportados.\n"
                + "Não poderá submeter o pedido de apoio neste sistema operativo.","Aviso", JOptionPane.WARNING_MESSAGE);
        }
        boolean cleanup = false;
        // -cleanup and -update are both read from the first argument, so only one of them can
        // apply, and -showmsg counts only as the second argument. For example, -update -showmsg
        // updates and shows the message without cleanup.
        if (args.length > 0 && args[0].equals("-cleanup")) cleanup = true;
        boolean showmsg = false;
        if (args.length > 1 && args[1].equals("-showmsg")) showmsg = true;
        fmeMain main = null;
        if (args.length > 0 && args[0].equals("-update"))
        {
            main = new fmeMain(true,cleanup,showmsg);
        }
        else main = new fmeMain(false,cleanup, showmsg);
    }
    
    public static void configure(String cfgfilename)
    {        
        frame.mount_new_config(cfgfilename);
    }
    
    public static void reconfig(String params, String config)
    {
        // In group mode cfg-grupo.xml is loaded ahead of the given parameter and config files.
        if (CBData.Grupo.started) frame.reconfig(new String[]{ "cfg-grupo.xml", params, config });
        else frame.reconfig(new String[]{ params, config });
        // The Params page is not selected while an XML file is being read.
        if (!CBData.reading_xml) frame.select_page("Params");
    }

    /**
     * Outside group mode this returns unica. In group mode it returns prefix plus a number of nd
     * digits, where nd = 19 - 12 = 7, z = 10000000 and r = 1000000. For example, a time of
     * 1000000000000 gives (1000000000000 + 987654321) % 10000000 = 7654321, so the result is
     * candidatura_7654321 if that entrada is unused.
     */
    public static String nova_entrada()
    {
        if (!CBData.Grupo.started) return unica;
        final int nd = unica.length() - prefix.length();
        final long  z = (long)Math.pow(10, nd);
        long t,r = z/10;
        String v;
        t = (new Date()).getTime();
        // Adds a fixed offset modulo z until the value has all nd digits (at least r) and is not
        // already used as an entrada in the group.
        do t = (t + 987654321) % z;
        while (t < r || CBData.Grupo.exists("entrada",v=prefix+t));
        return v;        
    }

    public static void delete(File file)
    {
        try
        {
            // Missing files are skipped, and errors are printed rather than thrown, so callers get
            // no failure signal.
            if (file.exists()) FileUtil.delete(file);
        } catch (Exception e) { e.printStackTrace(); }
    }
    
    public static void copy(File from, File to)
    {
        try
        {
            // A missing source is skipped, and errors are printed rather than thrown.
            if (from.exists()) FileUtil.copy(from, to);
        } catch (Exception e) { e.printStackTrace(); }
    }
    
    public static File tempFile(String path)
    {
        // Throws NullPointerException while TempFolder is null, which is the case before
        // create_TempFolder succeeds or after delete_TempFolder.
        return new File(TempFolder.getAbsolutePath() + File.separator + path);
    }
    
    public static void delete(String path)
    {
        delete(tempFile(path));
    }
    
    public static void copy(String source, String target)
    {
        copy(tempFile(source), tempFile(target));
    }
    
    public static void delete_TempFolder()
    {
        if (TempFolder != null) delete(TempFolder);
        // Cleared even when deletion fails, so the old folder is no longer referenced.
        TempFolder = null;
    }
    
    public static void create_TempFolder()
    {
        try
        {
            delete_TempFolder();
            // createTempFile reserves a unique name, then the file is deleted and a directory is
            // made with the same name. On any failure TempFolder stays null because
            // delete_TempFolder has already cleared it.
            File tf = File.createTempFile("fme", "");
            if (!tf.delete()) throw new IOException();
            if (!tf.mkdir()) throw new IOException();
            TempFolder = tf;
        } 
        catch (Exception e) { e.printStackTrace(); }
        finally
        {
            // Runs whether or not the folder was created, so the in-memory list is reset every
            // time.
            arquivo = new Vector();
            if (CBData.Grupo.started) entrada = null;
            else
            {
                arquivo.addElement(new Candidat(unica, null));
                entrada = unica;
            }
        }
    }
}
