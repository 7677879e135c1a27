package brinotec;

import zenrito.Grafik.Panel_grafik_abstract;

public class Panel_grafik extends Panel_grafik_abstract
{
	private static final long serialVersionUID = 1L;

	@Override
	public void grafik_ausgeben()
	{
		Oberflaeche.data.ausgeben();
	}

}
