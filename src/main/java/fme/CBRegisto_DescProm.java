/*
 * Registers two text-area fields, company evolution and products, each bound to its own page. A
 * missing page stops construction before started is set or any field is added.
 */
package fme;

class CBRegisto_DescProm extends CBRegisto {

    CBRegisto_DescProm() {
        tag = "DescProm";
        Frame_Texto1B_1 P1 = (Frame_Texto1B_1) fmeFrame.Paginas.getPage("txt_evol_emp");
        if (P1 == null) {
            return;
        }
        Frame_Texto1B_1 P2 = (Frame_Texto1B_1) fmeFrame.Paginas.getPage("txt_emp_produtos");
        if (P2 == null) {
            return;
        }
        started = true;
        Campos.add(new CHCampo_TextArea("txt_evol_emp", P1.getJTextArea_Txt(), this));
        Campos.add(new CHCampo_TextArea("txt_emp_produtos", P2.getJTextArea_Txt(), this));
    }
}
