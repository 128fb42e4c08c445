/*
 * Stores small settings in MIDP record stores through one shared static RecordStore handle. Each
 * read or update opens the named store, does its work and closes it again. The sound flag and the
 * score are each kept as record 1 in their own store. They are written as an 8-byte long and read
 * back with byteArraytoInt. Grid values are kept as one int per record, with record i holding cell
 * i-1. Errors are caught and only printed or dropped, so a failed read gives 0.
 */
package com.veltafen.eggtoss.screens;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class RMSData {

	/**
	 * Set by openRecStore and used by every method, so each one works on the store opened last.
	 */
	private static RecordStore rs = null;
	public static final String Sound_REC_STORE = "EggTossSOUND_STORE";
	public static final String Score_REC_STORE = "EggTossSCORE_STORE";
	private static long score = 0;
	static int id;

	public static void openRecStore(String RecordStoreName) {
		try {
			rs = RecordStore.openRecordStore(RecordStoreName, true);
		} catch (Exception e) {
		}
	}

	public static void closeRecStore() {
		try {
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

	/**
	 * Appends a new record; in an empty store the first record gets ID 1, which readRecRecords
	 * relies on.
	 */
	public static void addRecStore(long low) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeLong(low);
			dos.flush();
		} catch (IOException e) {
		}
		byte[] rec = baos.toByteArray();
		try {
			int id = rs.addRecord(rec, 0, rec.length);
			System.out.println("id hai: " + id);
		} catch (RecordStoreException e) {
			System.out.println("addrecord catch");
		}

	}

	public static long getScore() {
		return readRecRecords(Score_REC_STORE, 1);
	}

	public static void setScore(long scr) {
		updateRecRecords(Score_REC_STORE, 1, scr);
	}

	/**
	 * A new store reads as 0, so sound stays off until setSoundEnabled(true) is called.
	 */
	public static boolean isSoundEnabled() {
		if (readRecRecords(Sound_REC_STORE, 1) == 1)
			return true;
		return false;
	}
	public static void setSoundEnabled(boolean isEnabled) {
		if(isEnabled)
			updateRecRecords(Sound_REC_STORE, 1, 1L);
		else
			updateRecRecords(Sound_REC_STORE, 1, 0L);
	}

	/**
	 * An empty store gets a zero record first, so record 1 exists before it is read; any exception
	 * leaves the result at 0.
	 */
	public static long readRecRecords(String RecordStoreName, int recordID) {
		openRecStore(RecordStoreName);
		score = 0;
		try {
			if (rs.getNumRecords() != 0) {
				if (rs.getRecord(recordID) != null) {
					score = byteArraytoInt(rs.getRecord(recordID));
				}
			} else {
				addRecStore(0);
				score = byteArraytoInt(rs.getRecord(recordID));
				System.out.println(" added");
			}
		} catch (Exception e) {
			System.out.println(" readRecRecords catch");
		}
		closeRecStore();
		return score;
	}
	static int CellValues[] = new int[16];
	static byte[] rec;

	/**
	 * Returns the shared static 16-cell array, so a later read overwrites what callers hold; with
	 * more than 16 records the loop ends in the catch with the earlier cells filled.
	 */
	public static int[] readGridData(String RecordStoreName) {
		openRecStore(RecordStoreName);
		
		try {
			System.out.println("RMSData.readGridData()..............................:"+rs.getNumRecords());
			if (rs.getNumRecords() != 0) {
				for (int i = 1; i <= rs.getNumRecords(); i++) {
					byte[] record = rs.getRecord(i); 
					DataInputStream dis = new DataInputStream(
							new ByteArrayInputStream(record));
					CellValues[i - 1] = dis.readInt();
					System.out.println("values"+CellValues[i - 1]);
					dis.close();
				}
			}
		} catch (Exception e) {
			System.out.println(" readRecRecords catch"+e);
		}
		closeRecStore();
		return CellValues;
	}

	/**
	 * setRecord needs recordId to exist already; getScore or isSoundEnabled creates record 1 on
	 * first use, and a failure here is only printed.
	 */
	public static void updateRecRecords(String RecordStoreName, int recordId,
			long score) {
		openRecStore(RecordStoreName);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeLong(score);
			dos.flush();
		} catch (IOException e) {
		}
		byte[] rec = baos.toByteArray();
		try {
			rs.setRecord(recordId, rec, 0, rec.length);
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
		closeRecStore();
	}

	public static void updateGridData(String RecordStoreName,int cellValues[]) {
		openRecStore(RecordStoreName);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		for (int i = 1; i <= cellValues.length; i++) {
			try {
				dos.writeInt(cellValues[i - 1]);
				dos.flush();
				rec = baos.toByteArray();
				// Reset after taking the bytes so that each record holds only its own 4-byte int.
				baos.reset();
				try {
					rs.setRecord(i, rec, 0, rec.length);
				} catch (InvalidRecordIDException e) {

					// Record i does not exist yet, so it is appended; in a store filled in order
					// from 1 the new ID equals i.
					int id = rs.addRecord(rec, 0, rec.length);
					System.out.println("id get: " + id);
				}
			} catch (Exception e) {
				System.out.println("upgrade" + e);
			}

		}
		closeRecStore();
	}

	/**
	 * Folds the bytes big-endian into an int; an 8-byte long keeps only its low 32 bits, so
	 * writeLong(5) reads back as 5.
	 */
	public static int byteArraytoInt(byte[] by) {
		int value = 0;
		for (int i = 0; i < by.length; i++) {
			value = ((value << 8) + (by[i] & 0xff));
		}
		return value;
	}

	/**
	 * Works on the store currently in rs and neither opens nor closes it; the enumeration supplies
	 * each record ID so it can be deleted.
	 */
	public static void deleteRecRecords() {
		RecordEnumeration re = null;
		try {
			re = rs.enumerateRecords(null, null, true);
		} catch (RecordStoreNotOpenException ex) {
			ex.printStackTrace();
		}
		int rid = 0;
		try {
			while (re.hasNextElement()) {
				rid = re.nextRecordId();
				try {
					rs.deleteRecord(rid);
				} catch (RecordStoreNotOpenException ex) {
					ex.printStackTrace();
				} catch (InvalidRecordIDException ex) {
					ex.printStackTrace();
				} catch (RecordStoreException ex) {
					ex.printStackTrace();
				}
			}
		} catch (InvalidRecordIDException ex) {
			ex.printStackTrace();
		}
	}

}
