/*
 * Pairs an indicatorID with a MappingTableName and a MappingFieldName, plus a Counter, as a plain
 * bean. Nothing here checks that the named table or field exists, so callers must validate the
 * names before using them.
 */
package com.zenmevia.objects;

public class tblIndicatorMapping {
	private int Counter;
	private int indicatorID;
	private String MappingTableName;
	private String MappingFieldName;

	public int getCounter() {
		return Counter;
	}

	public void setCounter(int counter) {
		Counter = counter;
	}

	public int getIndicatorID() {
		return indicatorID;
	}

	/**
	 * this. is required because the parameter shares the field's exact name.
	 */
	public void setIndicatorID(int indicatorID) {
		this.indicatorID = indicatorID;
	}

	public String getMappingTableName() {
		return MappingTableName;
	}

	public void setMappingTableName(String mappingTableName) {
		MappingTableName = mappingTableName;
	}

	public String getMappingFieldName() {
		return MappingFieldName;
	}

	public void setMappingFieldName(String mappingFieldName) {
		MappingFieldName = mappingFieldName;
	}

}
