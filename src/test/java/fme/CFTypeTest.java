/*
 * Checks each CFType_* formatter without user interaction. The helper `str` asserts that setText
 * accepts the text and returns the value from getString. getString holds the normalised value,
 * such as a dot decimal or an ISO date. getText gives the displayed form, with a comma decimal
 * and, for ValorS, two decimal places. Rejected input is checked through setText returning false.
 */
package fme;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * Regras dos formatadores CFType_* (setText sem interacção, depois getString / getText)
 */
public class CFTypeTest {

	/**
	 * Asserts acceptance, using the input as the failure message, before reading the stored value.
	 */
	private static String str(CFType t, String s) {
		assertTrue(s, t.setText(s, false));
		return t.getString();
	}

	@Test
	public void nif() {
		CFType_Nif t = new CFType_Nif();
		assertEquals("123456789", str(t, "123456789"));
		assertEquals("500000000", str(t, "500000000"));		//controlo 10 -> 0
		// One changed digit breaks the check digit; eight digits are too few. Empty input is
		// accepted as "".
		assertFalse(t.setText("123456788", false));
		assertFalse(t.setText("12345678", false));
		assertEquals("", str(t, ""));
	}

	@Test
	public void codPostalTelefoneEmail() {
		CFType_CodPostal cp = new CFType_CodPostal();
		assertEquals("1000-001", str(cp, "1000-001"));
		// The hyphen is optional in input but always present in the stored value; a three-digit
		// prefix is rejected.
		assertEquals("1000-001", str(cp, "1000001"));
		assertFalse(cp.setText("100-001", false));

		CFType_Telefone tel = new CFType_Telefone();
		// Spaces are removed, and the +351 or 00351 prefix is dropped, leaving nine digits.
		assertEquals("912345678", str(tel, "912 345 678"));
		assertEquals("912345678", str(tel, "+351 912345678"));
		assertEquals("212345678", str(tel, "00351212345678"));
		assertFalse(tel.setText("12345", false));

		CFType_Email em = new CFType_Email();
		assertEquals("nome@dominio.pt", str(em, "nome@dominio.pt"));
		// Needs an @ and a dot in the domain part.
		assertFalse(em.setText("nome.dominio.pt", false));
		assertFalse(em.setText("nome@dominio", false));
	}

	@Test
	public void valores() {
		CFType_ValorS vs = new CFType_ValorS();
		// "." is read as a thousands separator when a comma decimal follows, but as the decimal
		// point in "1234.56". Input "2,346" is rounded to two decimals, giving 2.35.
		assertEquals("1234.56", str(vs, "1.234,56"));
		assertEquals("1234,56", vs.getText());
		assertEquals("1234.56", str(vs, "1234.56"));
		assertEquals("1115", str(vs, "1115"));
		assertEquals("1115,00", vs.getText());
		assertEquals("2.35", str(vs, "2,346"));
		assertEquals("-5", str(vs, "-5"));
		assertFalse(vs.setText("1,2,3", false));
		vs.setString("12.5");
		assertEquals("12,50", vs.getText());

		CFType_Valor v = new CFType_Valor();
		// Valor rejects negatives. Empty input stores "" with v left null, and "0,00" is stored as
		// "0".
		assertFalse(v.setText("-5", false));
		assertFalse(v.setText("abc", false));
		assertEquals("", str(v, ""));
		assertNull(v.v);
		assertEquals("0", str(v, "0,00"));

		CFType_Valor0 v0 = new CFType_Valor0();
		// Valor0 rejects a lone "-" as well as negatives; v holds the numeric value.
		assertFalse(v0.setText("-1", false));
		assertFalse(v0.setText("-", false));
		assertEquals("10.5", str(v0, "10,5"));
		assertEquals(10.5, v0.v.doubleValue(), 0.0);
	}

	@Test
	public void numeros() {
		// Int drops leading zeros and rejects decimals. Num keeps 12.5 and shows "12,5" without a
		// trailing zero. Num0 rounds 2,6 to 3.
		assertEquals("7", str(new CFType_Int(), "007"));
		assertFalse(new CFType_Int().setText("1,5", false));
		CFType_Num n = new CFType_Num();
		assertEquals("12.5", str(n, "12,50"));
		assertEquals("12,5", n.getText());
		assertFalse(n.setText("-1", false));
		assertEquals("-1.5", str(new CFType_NumS(), "-1,5"));
		assertEquals("3", str(new CFType_Num0(), "2,6"));
	}

	@Test
	public void percentagem() {
		CFType_Perc p = new CFType_Perc();
		// Accepts 0 to 100 inclusive with decimals, so 100,5 and -1 fail.
		assertEquals("23", str(p, "23"));
		assertEquals("12.5", str(p, "12,5"));
		assertEquals("12,5", p.getText());
		assertEquals("100", str(p, "100"));
		assertEquals("0", str(p, "0"));
		assertFalse(p.setText("100,5", false));
		assertFalse(p.setText("-1", false));
	}

	@Test
	public void datasMesesAnos() {
		CFType_Data d = new CFType_Data();
		// Accepts day-month-year with - or / and ISO input; both the stored value and the text are
		// ISO.
		assertEquals("2011-12-31", str(d, "31-12-2011"));
		assertEquals("2011-12-31", str(d, "31/12/2011"));
		assertEquals("2011-12-31", str(d, "2011-12-31"));
		assertEquals("2011-12-31", d.getText());
		assertFalse(d.setText("31-02-2011", false));
		assertFalse(d.setText("2011-13-01", false));

		// parse_date gives local midnight of that day, and null for an impossible date, a missing
		// year, empty text or null.
		Date dt = CFType_Data.parse_date("2010-10-13");
		assertEquals(new GregorianCalendar(2010, Calendar.OCTOBER, 13).getTime(), dt);
		assertNull(CFType_Data.parse_date("2011-02-30"));
		assertNull(CFType_Data.parse_date("-12-31"));
		assertNull(CFType_Data.parse_date(""));
		assertNull(CFType_Data.parse_date(null));

		CFType_Mes m = new CFType_Mes();
		// Months run from 1 to 12 with leading zeros dropped; AnoMes applies the same month rule.
		// Ano needs all four digits.
		assertEquals("12", str(m, "12"));
		assertEquals("1", str(m, "01"));
		assertFalse(m.setText("0", false));
		assertFalse(m.setText("13", false));
		assertFalse(new CFType_AnoMes().setText("2012-00", false));

		CFType_Ano a = new CFType_Ano();
		assertEquals("2011", str(a, "2011"));
		assertFalse(a.setText("11", false));
	}
}
