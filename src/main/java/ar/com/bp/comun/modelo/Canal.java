/*
 * Channel codes exposed through getName. IVR returns "EB", the same name as EB.
 */
package ar.com.bp.comun.modelo;

public enum Canal {
		MB("MB"),
		EB("EB"),
		IN("IN"),
		IVR("EB");

		private String name;

		Canal(String n) {
			name = n;
		}

		public String getName() {
			return name;
		}

}
