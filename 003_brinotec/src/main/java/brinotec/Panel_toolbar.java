package brinotec;

import zenrito.gui.Panel_toolbar_abstract;

public class Panel_toolbar extends Panel_toolbar_abstract
{
	private static final long serialVersionUID = 1L;

	@Override
	public void tb_datei_neu()
	{	Oberflaeche.datei_neu();	}

	@Override
	public void tb_datei_lesen()
	{	Oberflaeche.datei_lesen();	}

	@Override
	public void tb_datei_speichern()
	{	Oberflaeche.datei_speichern();	}

	@Override
	public void tb_datei_speichern_unter()
	{	Oberflaeche.datei_speichern_unter();	}

	@Override
	public void tb_drucken()
	{	Oberflaeche.drucken();	}

	@Override
	public void tb_clipboard()
	{	Oberflaeche.clipboard();	}

	@Override
	public void tb2_seite_zurueck()
	{	Oberflaeche.seite_zurueck();	}

	@Override
	public void tb2_seite_vor()
	{	Oberflaeche.seite_vor();	}
}
