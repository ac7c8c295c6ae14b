/*
 * Wraps an array of WordsListFilterBean entries, stored and returned as the same reference.
 */
package com.ixvodor.microservices.request.bean;

public class WordsFilterRequestBean {

	private WordsListFilterBean[] wordList;

	public void setWordList(WordsListFilterBean[] wordList) {
		this.wordList = wordList;
	}

	public WordsListFilterBean[] getWordList() {
		return wordList;
	}

}
