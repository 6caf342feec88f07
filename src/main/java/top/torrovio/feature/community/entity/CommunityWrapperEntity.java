/*
 * Bundles the community groups from the server with an index for the letter sidebar. letters holds
 * each group's letter in list order, and map gives the position of a letter's group in
 * communityEntityList. CommunityFragment.loadData fills all three fields together and sets none of
 * them when the list is empty.
 */
package top.torrovio.feature.community.entity;

import java.util.HashMap;
import java.util.LinkedList;

public class CommunityWrapperEntity
{
    public LinkedList<CommunityEntity> communityEntityList;
    public LinkedList<String>          letters;
    public HashMap<String, Integer>    map;

    public LinkedList<CommunityEntity> getCommunityEntityList()
    {
        return communityEntityList;
    }

    public LinkedList<String> getLetters()
    {
        return letters;
    }

    public HashMap<String, Integer> getMap()
    {
        return map;
    }

    public void setCommunityEntityList(LinkedList<CommunityEntity> communityEntityList)
    {
        this.communityEntityList = communityEntityList;
    }

    public void setLetters(LinkedList<String> letters)
    {
        this.letters = letters;
    }

    public void setMap(HashMap<String, Integer> map)
    {
        this.map = map;
    }
}
