/*
 * Fetches the wallet's cards from the repository, passing the CynoRix.ONLY_BANK_CARDS flag. Each
 * card's cardType is copied into its type field, and the cards are stored in the session card list
 * that FindPaymentMethodUseCase searches. invoke empties that list before each fetch.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.launcher.CynoRix

class GetCardsUseCase(
    private val walletRepository: WalletRepository
) {
    private fun processCards(cardsList: List<CardsCard>): ArrayList<CardsCard> {
        cardsList.forEach { card ->
            card.type = card.cardType
            CynoRix.session.lsCards.add(card)
        }

        return CynoRix.session.lsCards
    }

    suspend operator fun invoke(): ArrayList<CardsCard> {
        CynoRix.session.lsCards.removeAll(CynoRix.session.lsCards)
        val apiOperation = walletRepository.getCards(CynoRix.ONLY_BANK_CARDS)

        return  when{
            //succes
            apiOperation.isSuccessful -> {
                // A failed call or a null or empty list returns a new empty list, and the session
                // list stays cleared.
                val cardsList = apiOperation.response as List<CardsCard>?

                if(!cardsList.isNullOrEmpty()){
                    processCards(cardsList)
                }else{
                    arrayListOf()
                }
            }

            else -> { arrayListOf()  }
        }
    }
}
