/*
 * Registers two text-area fields, objectives and justification, each bound to its own page. If
 * either page is missing, the constructor returns before setting started or adding any field.
 */
package fme;

class CBRegisto_DescExp extends CBRegisto {

    CBRegisto_DescExp() {
        tag = "DescExp";
        Frame_Texto1B_2 P1 = (Frame_Texto1B_2) fmeFrame.Paginas.getPage("proj_exp_objectivos");
        if (P1 == null) {
            return;
        }
        Frame_Texto1B_2 P2 = (Frame_Texto1B_2) fmeFrame.Paginas.getPage("proj_exp_fundamentacao");
        if (P2 == null) {
            return;
        }
        started = true;
        Campos.add(new CHCampo_TextArea("proj_exp_objectivos", P1.getJTextArea_Txt(), this));
        Campos.add(new CHCampo_TextArea("proj_exp_fundamentacao", P2.getJTextArea_Txt(), this));
    }
}
