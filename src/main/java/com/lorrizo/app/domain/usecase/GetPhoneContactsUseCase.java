/*
 * Loads phone contacts, drops those with no phone number and no email, and emits a start message
 * followed by the filtered list or an error message.
 */
package com.lorrizo.app.domain.usecase;

import com.lorrizo.app.data.model.PhoneContact;
import com.lorrizo.app.data.repository.PhoneContactsRepository;
import com.lorrizo.app.toolchain.rxjava.RxMessage;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Iterator;
import java.util.List;

public class GetPhoneContactsUseCase {
    public Observable<RxMessage<List<PhoneContact>>> execute() {
        Single<RxMessage<List<PhoneContact>>> startSingle = Single.just(RxMessage.onStart());
        Single<RxMessage<List<PhoneContact>>> resultSingle
                = PhoneContactsRepository.getInstance().fetchPhoneContacts()
                .map(contactsList -> {
                    // Remove contacts that have neither phone numbers nor emails
                    Iterator<PhoneContact> iterator = contactsList.iterator();
                    for (; iterator.hasNext(); ) {
                        PhoneContact contact = iterator.next();
                        // Both getters must return non-null lists, or the map fails and an error
                        // message is emitted.
                        if (contact.getPhoneNumbers().isEmpty() && contact.getEmails().isEmpty()) {
                            // Removal edits the repository's list in place. With three contacts
                            // where one has neither, that same list then holds two. A list that
                            // cannot remove elements causes an error message.
                            iterator.remove();
                        }
                    }

                    return RxMessage.onNextLast(contactsList);
                })
                .onErrorReturn(RxMessage::onError);

        return Observable.concat(
                startSingle.toObservable(),
                resultSingle.toObservable()
        );
    }
}
