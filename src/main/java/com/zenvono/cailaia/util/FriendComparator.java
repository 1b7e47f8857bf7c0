package com.zenvono.cailaia.util;

import com.zenvono.cailaia.ui.model.FriendModel;

import java.util.Comparator;

/**
 按首字母A-Z排序好友，"@"排在最前，"#"排在最后
 */
public class FriendComparator implements Comparator {
	@Override
	public int compare(Object friendA, Object friendB) {
		return compareFriends((FriendModel) friendA , (FriendModel) friendB);
	}

	public int compareFriends(FriendModel friendA ,FriendModel friendB){
		// Equal sort letters compare as equal; otherwise A being "@" or B being "#" puts A first.
		// Sort letters must not be null.
		if (friendA.getSortLetters().equals(friendB.getSortLetters())) {
			return 0;
		} else if (friendA.getSortLetters().equals("@") || friendB.getSortLetters().equals("#")) {
			return -1;
		} else if (friendA.getSortLetters().equals("#") || friendB.getSortLetters().equals("@")) {
			return 1;
		} else {
			return friendA.getSortLetters().compareTo(friendB.getSortLetters());
		}
	}
}
