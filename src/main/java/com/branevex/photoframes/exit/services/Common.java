package com.branevex.photoframes.exit.services;

import com.branevex.photoframes.JohorBahruTengah.MalaccaCity;

import java.util.ArrayList;

/**
 * The promoted apps that the exit dialog lists. The cross-promotion ad service that fills these
 * lists is not rebuilt, so nothing in the app fills them and they stay empty.
 */
public class Common {

	public static ArrayList<MalaccaCity> allAppsArrayList = new ArrayList<MalaccaCity>();
	public static ArrayList<MalaccaCity> withBannersArrayList = new ArrayList<MalaccaCity>();
	public static ArrayList<MalaccaCity> commonAllAppsArrayList = new ArrayList<MalaccaCity>();
	public static ArrayList<MalaccaCity> withoutBannersArrayList = new ArrayList<MalaccaCity>();
}
