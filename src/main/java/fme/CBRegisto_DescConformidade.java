/*
 * Registers one free-text field for the investment justification page and validates it as required
 * and at most 10000 characters. validar2 adds checks only when the current page tag is
 * txt_proj_introducao and a field named p1 is registered. In that case the introduction text is
 * required if any of p1, p2 or p3 is "1", and each of the three must be answered.
 */
package fme;

class CBRegisto_DescConformidade extends CBRegisto {

    public String getPagina() {
        return "txt_proj_fundamentacao";
    }

    CBRegisto_DescConformidade() {
        tag = "Conformidade";
        // The page is cast without a null check, so it must already be registered when this record
        // is built.
        Frame_Texto1B_2 P1 = (Frame_Texto1B_2) fmeFrame.Paginas.getPage("txt_proj_fundamentacao");
        started = true;
        Campos.add(new CHCampo_TextArea("descricao", P1.getJTextArea_Txt(), this));
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Caracterização da Operação");
        }
        if (getByName("descricao").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("descricao", "Fundamentação dos Investimentos - %o"));
        }
        // Checked independently of the emptiness test: 10001 characters adds this message, while
        // exactly 10000 passes.
        if (getByName("descricao").v.length() > 10000) {
            err_list.add_msg(new CHValid_Msg("descricao", "Texto demasiado extenso. Por favor, abrevie até 10000 caracteres."));
        }
        return err_list;
    }

    CHValid_Grp validar2(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Caracterização da Operação");
        }
        // The p1 check guards the lookups below; when p1 is absent the whole block is skipped and
        // the list comes back unchanged.
        if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_proj_introducao") && getByName("p1") != null) {
            if ((getByName("p1").v.equalsIgnoreCase("1")
                    || getByName("p2").v.equalsIgnoreCase("1")
                    || getByName("p3").v.equalsIgnoreCase("1"))
                    && getByName("txt_proj_introducao").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("txt_proj_introducao", "Introdução de novos produtos - %o"));
            }
            if (getByName("p1").v.equalsIgnoreCase("")) {
                err_list.add_msg(new CHValid_Msg("p1", "O projecto prevê a introdução de novos produtos - %o"));
            }
            if (getByName("p2").v.equalsIgnoreCase("")) {
                err_list.add_msg(new CHValid_Msg("p2", "O projecto prevê a introdução de novos processos - %o"));
            }
            if (getByName("p3").v.equalsIgnoreCase("")) {
                err_list.add_msg(new CHValid_Msg("p3", "O projecto prevê a introdução de novas tecnologias - %o"));
            }
        }
        return err_list;
    }
}
