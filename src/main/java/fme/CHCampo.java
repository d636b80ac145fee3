package fme;

import javax.swing.JComponent;

/**
 * Um campo de um CBRegisto ligado a um componente da página; v guarda o valor no formato do XML
 */
class CHCampo {
  String tag;
  String v = "";
  CBRegisto dh = null;

  CHCampo(String tag, CBRegisto dh) {
    this.tag = tag;
    this.dh = dh;
  }

  /**
   * lê o valor do componente para v
   */
  void extract() {
  }

  /**
   * mostra v no componente
   */
  void show() {
  }

  void clear() {
    setStringValue("");
  }

  /**
   * limpa o campo e avisa o CBRegisto, como quando é o utilizador a desmarcar
   */
  void clear233() {
    // on_update is sent even when v was already empty, but unlike changed this does not mark the
    // data dirty.
    clear();
    if (dh != null) dh.on_update(tag);
  }

  void setStringValue(String s) {
    // null is stored as empty so v is never null, and every set is shown at once.
    v = (s == null) ? "" : s;
    show();
  }

  String getStringValue() {
    return v;
  }

  /**
   * valida o que foi escrito no componente e, se mudou, avisa o CBRegisto
   */
  boolean vldOnline() {
    String old = v;
    extract();
    changed(old);
    return true;
  }

  void changed(String old) {
    // An unchanged value neither marks the data dirty nor notifies dh.
    if (old.equals(v)) return;
    CBData.setDirty();
    if (dh != null) dh.on_update(tag);
  }

  boolean isEmpty() {
    return v.length() == 0;
  }

  double valueAsDouble() {
    return _lib.to_double(v);
  }

  /**
   * termina a edição em curso (aceita o que foi escrito)
   */
  void cancel_editing() {
    // Goes through vldOnline, so a pending edit is validated and reported like a normal change.
    vldOnline();
  }

  JComponent getComponent() {
    return null;
  }
}
