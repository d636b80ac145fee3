/*
 * Turns typed dates into the stored form "aaaa-mm-dd" and rejects impossible dates. The static
 * parse_date is also used by other blocks to read stored dates.
 */
package fme;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

/**
 * Formatador para datas: aceita "dd-mm-aaaa", "dd/mm/aaaa" e "aaaa-mm-dd"; guarda "aaaa-mm-dd"
 */
class CFType_Data extends CFType {

	private static final long serialVersionUID = 1L;

	@Override
	boolean setText(String _t, boolean interact) {
		String s = _t==null ? "" : _t.trim();
		if (s.length()==0) return super.setString(s);
		// Day-first input is reordered by position. Characters 6 to 9 give the year, 3 to 4 the
		// month and 0 to 1 the day, so "dd/mm/aaaa" becomes "aaaa-mm-dd".
		if (_lib.exact_match(s,"##-##-####") || _lib.exact_match(s,"##/##/####"))
			s = s.substring(6)+"-"+s.substring(3,5)+"-"+s.substring(0,2);
		if (parse_date(s)==null) {
			if (interact)
				JOptionPane.showMessageDialog(null, "Data inválida ("+_t+").\nUse o formato dd-mm-aaaa.", "Erro", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return super.setString(s);
	}

	/**
	 * Converte "aaaa-mm-dd" numa data; null se vazio ou inválido
	 */
	static Date parse_date(String s) {
		// The pattern check rules out trailing or missing characters. Non-lenient parsing then
		// rejects month 13 or a 31st in a 30-day month, and the ParsePosition form returns null
		// instead of throwing.
		if (s==null || !s.matches("\\d{4}-\\d{2}-\\d{2}")) return null;
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		f.setLenient(false);
		return f.parse(s, new ParsePosition(0));
	}

	@Override
	boolean acceptKey(char c) {
		if (Character.isDigit(c)) return true;
		return c=='-' || c=='/';
	}
}
