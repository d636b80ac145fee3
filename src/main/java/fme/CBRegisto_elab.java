/*
 * Binds the two elaboration totals, without and with VAT, on the Intervencoes page to fields
 * checked with VLD_VALOR_0 and given no callback register.
 */
package fme;

//Data Binder

class CBRegisto_elab extends CBRegisto
{
	public String getPagina() { return "Intervencoes"; }
	Frame_Intervencoes PAG=null;

  public CBRegisto_elab() {
	  tag="elab";
	  PAG=(Frame_Intervencoes) fmeFrame.Paginas.getPage("Intervencoes");
	  // Without the page, no fields are added.
	  if (PAG==null) return;
	  Campos.add(new CHCampo_Text("total_sem_iva",PAG.getJTextfield_elabTot(),CFLib.VLD_VALOR_0,null));
	  Campos.add(new CHCampo_Text("total_com_iva",PAG.getJTextfield_elabTot2(),CFLib.VLD_VALOR_0,null));
  }
}
