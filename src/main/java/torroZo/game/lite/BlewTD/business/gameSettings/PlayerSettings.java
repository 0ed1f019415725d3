/*
 * Groups a player's saved state (basic game settings, the hero, the inventory, the bases and
 * notification messages) behind plain getters and setters that do no checks. Getters return the
 * stored objects themselves, so a caller that changes them changes this settings object.
 */
package torroZo.game.lite.BlewTD.business.gameSettings;

import torroZo.game.lite.BlewTD.townBusiness.bases.Base;

import java.util.ArrayList;

public class PlayerSettings
{
	public void set_gameBasicSettings(GameBasicSettings _gameBasicSettings)
	{
		this._gameBasicSettings = _gameBasicSettings;
	}

	public GameBasicSettings get_gameBasicSettings()
	{
		return _gameBasicSettings;
	}

	public void set_hero(Hero _hero)
	{
		this._hero = _hero;
	}

	public Hero get_hero()
	{
		return _hero;
	}

	public void set_inventory(GameComponents _inventory)
	{
		this._inventory = _inventory;
	}

	public GameComponents get_inventory()
	{
		return _inventory;
	}

	public void set_bases(ArrayList<Base> _bases)
	{
		this._bases = _bases;
	}

	public ArrayList<Base> get_bases()
	{
		return _bases;
	}
	
	public ArrayList<String> get_notifications()
	{
		return _notifications;
	}
	
	public void set_notifications(ArrayList<String> _notifications)
	{
		this._notifications = _notifications;
	}
	
	/**
	 * Each field stays null until its setter is called; nothing here creates them.
	 */
	private GameBasicSettings 	_gameBasicSettings;
	private Hero              	_hero;
	private GameComponents    	_inventory;
	private ArrayList<Base>   	_bases;
	private ArrayList<String> 	_notifications;
}
