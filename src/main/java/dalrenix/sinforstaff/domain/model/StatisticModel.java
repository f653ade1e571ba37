/*
 * Carries an int code and one nested VCountBean of counters and amounts in a BaseDataModel
 * subclass. StatisticModel only stores and returns both values; VCountBean is a separate static
 * holder whose fields are likewise set and read unchanged through accessors, with no totals or
 * checks computed anywhere.
 */
package dalrenix.sinforstaff.domain.model;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;

public class StatisticModel extends BaseDataModel {

	/**
	 * Reads 0 until setVErrCode is called, since int fields default to zero.
	 */
	private int vErrCode;
	/**
	 * Stays null until setVCount is called, so callers reading getVCount().getOrdercount() on a
	 * fresh instance get a NullPointerException.
	 */
	private VCountBean vCount;
	
	public int getVErrCode() {
		return vErrCode;
	}

	public void setVErrCode(int vErrCode) {
		this.vErrCode = vErrCode;
	}

	public VCountBean getVCount() {
		return vCount;
	}

	public void setVCount(VCountBean vCount) {
		this.vCount = vCount;
	}

	/**
	 * Static, so it can be created and filled without any StatisticModel instance and attached
	 * later through setVCount.
	 */
	public static class VCountBean {
		/**
		 * The int fields hold whole-number tallies and default to 0; the double fields default to
		 * 0.0.
		 */
		private int ordercount;
		private int cancledcount;
		private int daiqiancount;
		/**
		 * Double fields carry binary floating-point rounding, so adding 0.1 and 0.2 read from two
		 * instances yields 0.30000000000000004 rather than exactly 0.3.
		 */
		private double goodsmoney;


		private int goodsmoneycount;


		private double yuejiemoney;


		private int daofucount;


		private double daofumoney;


		private int packnum;


		private double jifumoney;

		private double insurancefee;



		public double getGoodsmoney() {
			return goodsmoney;
		}

		public void setGoodsmoney(double goodsmoney) {
			this.goodsmoney = goodsmoney;
		}


		public int getDaiqiancount() {
			return daiqiancount;
		}

		public void setDaiqiancount(int daiqiancount) {
			this.daiqiancount = daiqiancount;
		}

		public int getGoodsmoneycount() {
			return goodsmoneycount;
		}

		public void setGoodsmoneycount(int goodsmoneycount) {
			this.goodsmoneycount = goodsmoneycount;
		}

		public int getCancledcount() {
			return cancledcount;
		}

		public void setCancledcount(int cancledcount) {
			this.cancledcount = cancledcount;
		}

		public int getOrdercount() {
			return ordercount;
		}

		public void setOrdercount(int ordercount) {
			this.ordercount = ordercount;
		}

		public double getYuejiemoney() {
			return yuejiemoney;
		}

		public void setYuejiemoney(double yuejiemoney) {
			this.yuejiemoney = yuejiemoney;
		}

		public int getDaofucount() {
			return daofucount;
		}

		public void setDaofucount(int daofucount) {
			this.daofucount = daofucount;
		}

		public double getDaofumoney() {
			return daofumoney;
		}

		public void setDaofumoney(double daofumoney) {
			this.daofumoney = daofumoney;
		}

		public int getPacknum() {
			return packnum;
		}

		public void setPacknum(int packnum) {
			this.packnum = packnum;
		}

		public double getJifumoney() {
			return jifumoney;
		}

		public void setJifumoney(double jifumoney) {
			this.jifumoney = jifumoney;
		}

		public double getInsurancefee() {
			return insurancefee;
		}

		public void setInsurancefee(double insurancefee) {
			this.insurancefee = insurancefee;
		}
	}
}
