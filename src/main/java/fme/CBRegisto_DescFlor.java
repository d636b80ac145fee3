/*
 * Registers one text-area field bound to the txt_florestas page, leaving the record unstarted when
 * that page is absent.
 */
package fme;

class CBRegisto_DescFlor extends CBRegisto {

    CBRegisto_DescFlor() {
        tag = "DescFlor ";
        Frame_Texto1B_3 P1 = (Frame_Texto1B_3) fmeFrame.Paginas.getPage("txt_florestas");
        if (P1 == null) {
            return;
        }
        started = true;
        Campos.add(new CHCampo_TextArea("txt_florestas", P1.getJTextArea_Txt(), this));
    }
}
