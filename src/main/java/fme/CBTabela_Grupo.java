package fme;

// Lista de candidaturas (modo grupo): não é usada neste formulário, a página "Grupo" não existe

class CBTabela_Grupo extends CBTabela {

    DefaultFrame PAG = null;

    CBTabela_Grupo() {
        tag = "Grupo";
        PAG = fmeFrame.Paginas.getPage("Grupo");
        if (PAG == null) return;

        started = true;

        cols = new CHTabColModel[1];
        cols[0] = new CHTabColModel("entrada", "Candidatura", true, false, true, null);
        // Starts with no rows, and delete never pads.
        init_dados(0);
    }
}
