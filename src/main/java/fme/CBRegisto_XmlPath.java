package fme;

// Nível intermédio do XML (ex.: <Eleg>), sem página nem campos

class CBRegisto_XmlPath extends CBRegisto {

    CBRegisto_XmlPath(String tag) {
        this.tag = tag;
        // Started but with no fields, so in the XML it only opens and closes its own level.
        started = true;
    }
}
