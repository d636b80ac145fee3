/*
 * Keeps the application's lookup tables as static CTabela fields and gathers them in the shared
 * Tabelas vector so that getTabByName can find them by their name string. The static fields are
 * built when the class is initialised, but only the constructor registers them, creates the data
 * tables such as FinancInd and Doc1, and sets the filters on SectLocal and CConcelhos. A CTabelas
 * must therefore be constructed before any lookup succeeds. getConfigName lets entries of
 * CParseConfig.tabelas supply the second constructor argument for a few tables, falling back to
 * the table's own name.
 */
package fme;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JOptionPane;

public class CTabelas
{

// a lista global de tabelas
static Vector<CTabela> Tabelas = new Vector<CTabela>();

/**
 * Built at class initialisation but not yet in Tabelas; each becomes findable through getTabByName
 * only if the constructor adds it, and the key is the string given here, not the field name, so
 * SoloDer is found as "SoloDerivado" and altVeg as "_alt_veg".
 */
static CTabela Distritos = new CTabela("Distritos");
static CTabela Concelhos       = new CTabela("Concelhos");
static CTabela Cae             = new CTabela("Cae");
static CTabela Pais            = new CTabela("Pais");
/**
 * getConfigName runs here once, during class initialisation, so CParseConfig.tabelas is read at
 * that moment and later changes to it do not reach DespInd, UniInd, UniCMPC or the three Eleg
 * tables.
 */
static CTabela DespInd         = new CTabela("DespInd", getConfigName("DespInd"));
static CTabela TipoProj = new CTabela("TipoProj");
static CTabela Tipo2    = new CTabela("Tipo2");
static CTabela TipoPart  = new CTabela("TipoPart");
static CTabela TipoLink  = new CTabela("TipoLink");
static CTabela TipoFlor  = new CTabela("TipoFlor");
static CTabela ImpCustos = new CTabela("ImpCustos");
static CTabela AreasFunc = new CTabela("AreasFunc");
static CTabela AreaProd = new CTabela("AreaProd");
static CTabela SimNao    = new CTabela("SimNao");
static CTabela NiveisQual= new CTabela("NiveisQual");
static CTabela UniInd    = new CTabela("UniInd" , getConfigName("UniInd"));
static CTabela UniMerc   = new CTabela("UniMerc");
static CTabela UniVend   = new CTabela("UniVend");
static CTabela UniServ   = new CTabela("UniServ");
static CTabela UniCMPC = new CTabela("UniCMPC", getConfigName("UniCMPC"));
static CTabela Tipologia = new CTabela("Tipologia");
static CTabela Natureza  = new CTabela("Natureza");
static CTabela Sectores  = new CTabela("Sectores");
static CTabela NUTS_III  = new CTabela("NUTS_III");
static CTabela NUTS_II   = new CTabela("NUTS_II");
static CTabela Freguesias= new CTabela("Freguesias");
static CTabela Exploracao= new CTabela("Exploracao");
static CTabela SectActForm= new CTabela("SectActForm");
static CTabela ContFormacao   = new CTabela("ContFormacao");
static CTabela TipoExp        = new CTabela("TipoExp");  
static CTabela DespAgr        = new CTabela("DespAgr");
static CTabela altVeg         = new CTabela("_alt_veg");  
static CTabela ClasseExp      = new CTabela("ClasseExp");  
static CTabela RentAgr       = new CTabela("RentAgr");
static CTabela ActivAgro     = new CTabela("ActivAgro");
static CTabela ActivLink = new CTabela("ActivLink");
static CTabela RacaAnim      = new CTabela("RacaAnim");
static CTabela ExisteAnim    = new CTabela("ExisteAnim"); 
static CTabela ExisteLink    = new CTabela("ExisteLink"); 
static CTabela CertQual      = new CTabela("CertQual");
static CTabela SectAgro      = new CTabela("SectAgro");
static CTabela UniExp        = new CTabela("UniExp");
static CTabela Medidas       = new CTabela("Medidas");
static CTabela ElegProm = new CTabela("ElegProm", getConfigName("ElegProm"));
static CTabela ElegProj = new CTabela("ElegProj", getConfigName("ElegProj"));
static CTabela ElegNorm = new CTabela("ElegNorm", getConfigName("ElegNorm"));
static CTabela CaracJur   = new CTabela("CaracJur");
static CTabela GrupoAnim = new CTabela("GrupoAnim");
static CTabela GenEsp    = new CTabela("GenEsp");
static CTabela AflorRoc = new CTabela("AflorRoc");
static CTabela SoloDer  = new CTabela("SoloDerivado");
static CTabela RegimeEst  = new CTabela("RegimeEst");
static CTabela Regime  = new CTabela("Regime");
static CTabela ObjProd  = new CTabela("_ObjProd");
static CTabela Regeneracao  = new CTabela("Regeneracao");
static CTabela Declive  = new CTabela("Declive");
static CTabela Textura  = new CTabela("Textura");
static CTabela SubRoc  = new CTabela("SubRoc");

static CTabela TipoVege  = new CTabela("TipoVege");
static CTabela ElemsGross  = new CTabela("ElemsGross");
static CTabela Operacao  = new CTabela("Operacao");
static CTabela Beneficiario  = new CTabela("Beneficiario");
static CTabela Fexploracao  = new CTabela("Fexploracao");
static CTabela Exposicao  = new CTabela("Exposicao");
static CTabela Profundidade  = new CTabela("Profundidade");
static CTabela AbunVege  = new CTabela("AbunVege");
static CTabela Especies  = new CTabela("Especies");
static CTabela Especies2  = new CTabela("Especies2");
static CTabela Investimento  = new CTabela("Investimento");
static CTabela EstadoCaminho  = new CTabela("EstadoCaminho");
static CTabela Programas  = new CTabela("Programas");
static CTabela PROF  = new CTabela("PROF");
static CTabela SubRegiao  = new CTabela("SubRegiao");

/**
 * None of the fields from here down to Iva is added to Tabelas by the constructor, so code reaches
 * them through these fields rather than through getTabByName.
 */
static CTabela limpeza            = new CTabela("Limpeza");
static CTabela limpeza_matos      = new CTabela("Limpeza_Matos");
static CTabela ripagem            = new CTabela("Ripagem");
static CTabela subsolagem         = new CTabela("Subsolagem");
static CTabela vala               = new CTabela("Vala");
static CTabela lavoura            = new CTabela("Lavoura");
static CTabela marcacao           = new CTabela("Marcacao");
static CTabela destruicao         = new CTabela("Destruicao");
static CTabela abertura_covas     = new CTabela("Abertura_Covas");
static CTabela plantacao_sementeira = new CTabela("Plantacao_Sementeira");
static CTabela volume_contentor   = new CTabela("Volume_Contentor");
static CTabela adubacao           = new CTabela("Adubacao");
static CTabela aplicacao_adubo    = new CTabela("Aplicacao_Adubo");
static CTabela sinalizacao        = new CTabela("_sinalizacao");
static CTabela seleccao_arvores   = new CTabela("_seleccao_arvores");
static CTabela rolagem            = new CTabela("_rolagem");
static CTabela controle_vegetacao = new CTabela("_controle_vegetacao");
static CTabela perc_intervencao   = new CTabela("_perc_intervencao");
static CTabela controlo_densidade = new CTabela("_controlo_densidade");
static CTabela altura             = new CTabela("_altura");
static CTabela cap                = new CTabela("_cap");  
static CTabela alt_desramacao     = new CTabela("_alt_desramacao");
static CTabela varas_retirar      = new CTabela("_varas_retirar");
static CTabela idade_varas        = new CTabela("_idade_varas");
static CTabela tratamentos        = new CTabela("_tratamentos");
static CTabela control_especies   = new CTabela("_control_especies");
static CTabela n_plantas          = new CTabela("_n_plantas");
static CTabela alt_plantas        = new CTabela("_alt_plantas");

static CTabela Despesas = new CTabela("_despesas");

static CTabela Tipo = new CTabela("_Tipo");

static CTabela Substrato = new CTabela("_Substrato");

static CTabela Designacao = new CTabela("_Designacao");

static CTabela N_Local = new CTabela("N_Local"); 

static CTabela N_Local1 = new CTabela("N_Local1"); 

static CTabela N_Local2 = new CTabela("N_Local2");

static CTabela Iva = new CTabela("_Iva");

static CTabela EstadosCivis = new CTabela("EstadoCivil");

// tabelas de dados carregadas à Hora H
static CTabela FinancInd ;
/**
 * Data tables stay null until the constructor creates and registers them, so reading these fields
 * before a CTabelas exists gives null.
 */
static CTabela FinancAgr ;
static CTabela Balanco ;
static CTabela Variacoes_1 ;
static CTabela Variacoes_2 ;
static CTabela ComAgro ;
static CTabela DR_Agr ;
static CTabela DR_Ind ;
static CTabela DR ;

/**
 * Also null until the constructor, which builds them with getConfigName read at that time rather
 * than at class initialisation.
 */
static CTabela Doc1 = null;
static CTabela Doc2 = null;
static CTabela Doc3 = null;

// filtros de tabelas para uso generalizado dentro do fme
static CTabelaF1   RubricaF1     = new CTabelaF1(Despesas);
/**
 * Static initialisers run top to bottom, so each base table already exists when its filter is
 * built around it; RubricaF1, for instance, wraps the Despesas table named "_despesas".
 */
static CTabelaF1   TipoFlorF1    = new CTabelaF1(TipoFlor);
static CTabelaF1   CaracJurF1    = new CTabelaF1(CaracJur);
static CTabelaF1   ConcelhosF1   = new CTabelaF1(Concelhos);
static CTabelaF1   FreguesiasF1  = new CTabelaF1(Freguesias);
static CTabelaF1   ClasseExpF1  = new CTabelaF1(ClasseExp);
static CTabelaF1   RacaAnimF1    = new CTabelaF1(RacaAnim);
static CTabelaF1   ExisteAnimF1  = new CTabelaF1(ExisteAnim);
static CTabelaF1   ActivAgroF1  = new CTabelaF1(ActivAgro);
static CTabelaF1   CertQualF1  = new CTabelaF1(CertQual);
static CTabelaF1   GenEspF1  = new CTabelaF1(GenEsp);
static CTabelaF1   SectAgroF1  = new CTabelaF1(SectAgro);
/**
 * Unlike the other filters these two get an explicit name, and the constructor configures them
 * (set_filter on SectLocal, set_range on CConcelhos) before adding them to Tabelas.
 */
static CTabelaF1   SectLocal  = new CTabelaF1(SectAgro, "SectLocal");
static CTabelaF1   CConcelhos  = new CTabelaF1(Concelhos, "CConcelhos");
static CTabelaF1   AreasProdF1  = new CTabelaF1(AreaProd);
static CTabelaF1   OperacaoF1= new CTabelaF1(Operacao);
static CTabelaF1   DespIndF1= new CTabelaF1(DespInd);
static CTabelaF1   SubRegiaoF1 = new CTabelaF1(SubRegiao);

/**
 * Built without arguments and registered in the constructor like the plain tables; being added to
 * a Vector<CTabela>, both are CTabela subtypes.
 */
static CEstabFlor EstabFlor = new CEstabFlor();
static CEstabInd  EstabInd  = new CEstabInd (); 

// CONSTRUCTOR FME
public CTabelas() {
	
// Appends in this order, and getTabByName scans in the same order, returning the first table with
// a matching name. Each further construction appends every table again and builds new data tables,
// so the static fields then point to the new objects while lookups still return the earlier ones.
Tabelas.addElement(SubRegiao);
Tabelas.addElement(PROF);
Tabelas.addElement(Programas);
Tabelas.addElement(Investimento);
Tabelas.addElement(EstadoCaminho);
Tabelas.addElement(Exposicao);
Tabelas.addElement(Profundidade);
Tabelas.addElement(AbunVege);	
Tabelas.addElement(Tipo2);
Tabelas.addElement(altVeg); 
Tabelas.addElement(Especies);
Tabelas.addElement(Especies2);
Tabelas.addElement(Beneficiario);
Tabelas.addElement(Fexploracao);
Tabelas.addElement(Operacao);
Tabelas.addElement(ElemsGross);
Tabelas.addElement(TipoVege);
Tabelas.addElement(Declive);
Tabelas.addElement(Textura);
Tabelas.addElement(SubRoc);
Tabelas.addElement(AflorRoc);
Tabelas.addElement(SoloDer);
Tabelas.addElement(RegimeEst);
Tabelas.addElement(Regime);
Tabelas.addElement(ObjProd);
Tabelas.addElement(Regeneracao);
Tabelas.addElement(EstabFlor);
Tabelas.addElement(EstabInd);
Tabelas.addElement(Distritos);
Tabelas.addElement(Concelhos);
Tabelas.addElement(TipoPart);
Tabelas.addElement(TipoLink);
Tabelas.addElement(TipoFlor); 
Tabelas.addElement(ConcelhosF1);
Tabelas.addElement(AreasFunc);
Tabelas.addElement(TipoProj);
Tabelas.addElement(SimNao);
Tabelas.addElement(NiveisQual);
Tabelas.addElement(UniInd);
Tabelas.addElement(UniVend);
Tabelas.addElement(UniServ);
Tabelas.addElement(UniCMPC);
Tabelas.addElement(Tipologia);
Tabelas.addElement(Natureza);
Tabelas.addElement(Sectores);
Tabelas.addElement(NUTS_III);
Tabelas.addElement(NUTS_II);
Tabelas.addElement(Freguesias);
Tabelas.addElement(FreguesiasF1);
Tabelas.addElement(UniMerc);
Tabelas.addElement(Exploracao);
Tabelas.addElement(SectActForm);
Tabelas.addElement(ContFormacao);
Tabelas.addElement(TipoExp);
Tabelas.addElement(DespInd);
Tabelas.addElement(DespAgr);
Tabelas.addElement(ClasseExp); 
Tabelas.addElement(RentAgr);
Tabelas.addElement(ClasseExpF1); 
Tabelas.addElement(UniExp);
Tabelas.addElement(ActivLink);
Tabelas.addElement(ActivAgro);
Tabelas.addElement(ActivAgroF1);
Tabelas.addElement(CertQual);
Tabelas.addElement(CertQualF1);
Tabelas.addElement(SectAgro);
Tabelas.addElement(SectAgroF1);
Tabelas.addElement(RacaAnim);
Tabelas.addElement(RacaAnimF1);
Tabelas.addElement(ExisteLink);
Tabelas.addElement(ExisteAnim);
Tabelas.addElement(ExisteAnimF1);
Tabelas.addElement(CaracJurF1); 
Tabelas.addElement(TipoFlorF1);
Tabelas.addElement(CaracJur);
Tabelas.addElement(ElegProm);
Tabelas.addElement(ElegProj);
Tabelas.addElement(ElegNorm);
Tabelas.addElement(GrupoAnim); 
Tabelas.addElement(GenEspF1); 
Tabelas.addElement(GenEsp);
Tabelas.addElement(Medidas);

// Each assignment both stores the new table in its static field and registers it, so after a
// single construction the field and the lookup refer to the same object.
Tabelas.addElement(FinancInd  = new CTabela("FinancInd"));
Tabelas.addElement(FinancAgr  = new CTabela("FinancAgr"));
Tabelas.addElement(Balanco    = new CTabela("Balanco"));
Tabelas.addElement(Variacoes_1= new CTabela("Variacoes_1"));
Tabelas.addElement(Variacoes_2= new CTabela("Variacoes_2"));
Tabelas.addElement(ComAgro    = new CTabela("ComAgro"));
Tabelas.addElement(DR_Agr     = new CTabela("DR_Agr"));
Tabelas.addElement(DR_Ind     = new CTabela("DR_Ind"));
Tabelas.addElement(DR         = new CTabela("DR"));

Tabelas.addElement(Doc1        = new CTabela("Doc1"       , getConfigName("Doc1")));
Tabelas.addElement(Doc2        = new CTabela("Doc2"       , getConfigName("Doc2")));
Tabelas.addElement(Doc3        = new CTabela("Doc3"       , getConfigName("Doc3")));

// filtros das tabelas indicadas
SectLocal.set_filter(2, new String[]{"V", "P"});

// SectLocal above and CConcelhos here are configured before being added, so by the time
// getTabByName can return them their filter and range are already set.
CConcelhos.set_range("0000", "2999");

Tabelas.addElement(SectLocal);
Tabelas.addElement(CConcelhos);
Tabelas.addElement(EstadosCivis);
} 

/**
 * Returns the value CParseConfig.tabelas holds for _name, or _name itself when there is no entry,
 * so "UniInd" with no entry yields "UniInd"; when an entry exists the map is queried twice.
 */
private static String getConfigName(String _name){
	if(CParseConfig.tabelas.get(_name)==null){
		return _name;
	}else{
		return CParseConfig.tabelas.get(_name);
	}
}

/**
 * Procura uma tabela por nome
 * 
 * @param _name Nome da Tabela
 * @return A tabela ou null
 */
public static CTabela getTabByName(String _name) {

	// Linear scan of Tabelas in insertion order, comparing each table's name with case-sensitive
	// equals; the first match wins.
	Enumeration<CTabela> e = Tabelas.elements();
	while(e.hasMoreElements()) {
		CTabela ctab = e.nextElement();
		if (ctab.name.equals(_name)) return(ctab);
	}
	
	// On no match a modal message with the name and a question mark is shown, and null is returned
	// only after the user dismisses it, so callers must handle null.
	JOptionPane.showMessageDialog(null, 
			"tabela " + _name + " ?");
	return(null);
	
}

}
