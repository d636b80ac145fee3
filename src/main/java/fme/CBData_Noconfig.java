package fme;

// Dados sem configuração carregada: só o necessário para a janela arrancar

class CBData_Noconfig extends XMLDataHandler {

    CBData_Noconfig() {
        tag = "AgroInd";
        // CBData.Grupo must exist even without configuration; without the "Grupo" page it stays
        // unstarted.
        CBData.Grupo = new CBTabela_Grupo();
    }
}
